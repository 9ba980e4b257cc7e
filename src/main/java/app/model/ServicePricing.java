/*
 * Holds one ordered sub-service line of a booking: its name, price, quantity and the chosen visit
 * frequency, all filled by Gson.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one ordered sub-service of an order.
 */
public class ServicePricing implements Serializable {
	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("price")
	private Double price;

	@Expose
	@SerializedName("quantity")
	private Integer quantity;

	/**
	 * Frequency is free text from the server. Price and quantity are boxed and may be null, so
	 * computing a line total needs checks first.
	 */
	@Expose
	@SerializedName("serviceFrequency")
	private String serviceFrequency;

	public String getName() {
		return name;
	}

	public Double getPrice() {
		return price;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public String getServiceFrequency() {
		return serviceFrequency;
	}
}
