/*
 * Holds one spare part's name, price and quantity, read-only and filled by Gson.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one spare part of an order.
 */
public class ServiceItem implements Serializable {
	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * Price and quantity are both boxed, so either can be null; multiplying them for a total needs
	 * a check first.
	 */
	@Expose
	@SerializedName("price")
	private Double price;

	@Expose
	@SerializedName("quantity")
	private Integer quantity;

	public String getName() {
		return name;
	}

	public Double getPrice() {
		return price;
	}

	public Integer getQuantity() {
		return quantity;
	}
}
