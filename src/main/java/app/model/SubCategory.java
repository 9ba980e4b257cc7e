/*
 * Combines server data (name, id, price tiers) with the customer's current choice, which the three
 * setters overwrite in place on the same object. Every field carries @Expose, so the chosen
 * quantity, frequency and isSelected go out with the object whenever Gson serializes it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one sub-service of a service, with its price tiers; quantity and frequency are the
 * customer's choice.
 */
public class SubCategory implements Serializable {
	@Expose
	@SerializedName("frequency")
	private String frequency;

	/**
	 * Not initialized, so it stays null until the JSON or setIsSelected sets it; unboxing it
	 * earlier throws NullPointerException.
	 */
	@Expose
	@SerializedName("isSelected")
	private Boolean isSelected;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("quantity")
	private Integer quantity;

	@Expose
	@SerializedName("subCategoryId")
	private Long subCategoryId;

	/**
	 * The price tiers to choose a price from; null when the key is absent.
	 */
	@Expose
	@SerializedName("subCategoryPricing")
	private List<SubCategoryPricing> subCategoryPricing;

	public String getFrequency() {
		return frequency;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public String getName() {
		return name;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Long getSubCategoryId() {
		return subCategoryId;
	}

	public List<SubCategoryPricing> getSubCategoryPricing() {
		return subCategoryPricing;
	}

	public void setIsSelected(final Boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setFrequency(final String frequency) {
		this.frequency = frequency;
	}

	public void setQuantity(final Integer quantity) {
		this.quantity = quantity;
	}
}
