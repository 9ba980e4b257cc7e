/*
 * Holds one audit subscription read from the server, with the same five keys and types as
 * AmcOrder. It has no setters, so only Gson reflection fills it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of one audit subscription of the customer.
 */
public class AuditOrder {
	/**
	 * Parsed with the Gson instance's date settings. The boxed price below is null, not zero, when
	 * it is absent.
	 */
	@Expose
	@SerializedName("createdTime")
	private Date createdTime;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("orderNumber")
	private String orderNumber;

	@Expose
	@SerializedName("price")
	private Double price;

	@Expose
	@SerializedName("status")
	private String status;

	public Date getCreatedTime() {
		return createdTime;
	}

	public String getName() {
		return name;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public Double getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}
}
