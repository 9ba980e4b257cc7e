/*
 * Carries the result of applying a promo code as Gson reads it: discount, finalPrice and
 * promotionId, all boxed, so an absent key gives null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromocodeResponse {
	@Expose
	@SerializedName ("discount")
	private Double discount;

	/**
	 * No relation between finalPrice and discount is enforced here; both are taken exactly as
	 * sent.
	 */
	@Expose
	@SerializedName ("finalPrice")
	private Double finalPrice;

	@Expose
	@SerializedName ("promotionId")
	private Long promotionId;

	public Double getDiscount() {
		return discount;
	}

	public Double getFinalPrice() {
		return finalPrice;
	}

	public Long getPromotionId() {
		return promotionId;
	}

	public void setDiscount(final Double discount) {
		this.discount = discount;
	}

	public void setFinalPrice(final Double finalPrice) {
		this.finalPrice = finalPrice;
	}

	public void setPromotionId(final Long promotionId) {
		this.promotionId = promotionId;
	}
}
