/*
 * Maps one product subcategory entry from JSON through Gson, with keys identical to the field
 * names and no checks on any value.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSubcategoryOption {
	@Expose
	@SerializedName ("consumerType")
	private String consumerType;

	@Expose
	@SerializedName ("description")
	private String description;

	@Expose
	@SerializedName ("id")
	private Long id;

	@Expose
	@SerializedName ("name")
	private String name;

	/**
	 * Holds only the parent category's number, not a category object, so resolving the category
	 * needs a separate lookup by this id.
	 */
	@Expose
	@SerializedName ("productCategoryId")
	private Long productCategoryId;

	@Expose
	@SerializedName ("sector")
	private String sector;

	public String getConsumerType() {
		return consumerType;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * This is a boxed Long, so it is null rather than 0 when the JSON had no id, and unboxing it
	 * then throws NullPointerException.
	 */
	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public String getSector() {
		return sector;
	}

	public void setConsumerType(final String consumerType) {
		this.consumerType = consumerType;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setProductCategoryId(final Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public void setSector(final String sector) {
		this.sector = sector;
	}
}
