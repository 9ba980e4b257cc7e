package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one price tier of a sub-service: the unit price for a quantity and frequency.
 */
public class SubCategoryPricing implements Serializable {
	/**
	 * frequency and quantity are kept as given, with no normalising of case or blanks.
	 */
	@Expose
	@SerializedName("frequency")
	private String frequency;

	@Expose
	@SerializedName("id")
	private Long id;

	@Expose
	@SerializedName("quantity")
	private Integer quantity;

	/**
	 * The tier's unit price is boxed, so it is null when the key is absent.
	 */
	@Expose
	@SerializedName("skiltracTechnicianPrice")
	private Double skiltracTechnicianPrice;

	public String getFrequency() {
		return frequency;
	}

	public Long getId() {
		return id;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Double getSkiltracTechnicianPrice() {
		return skiltracTechnicianPrice;
	}
}
