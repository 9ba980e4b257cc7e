package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the warranty terms of a product.
 */
public class WarrantyTerms {
	/**
	 * Boxed Integer, so an absent field stays null rather than becoming zero.
	 */
	@Expose
	@SerializedName("warrantyInMonths")
	private Integer warrantyInMonths;

	public Integer getWarrantyInMonths() {
		return warrantyInMonths;
	}
}
