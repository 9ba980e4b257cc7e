/*
 * Holds one audit plan read from JSON: its code, name, price, text and the services it covers.
 * With getters only, it is filled by Gson reflection. Being Serializable, with a list of
 * Serializable ServiceItem2, it can be passed whole between screens.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one audit plan, with the services it covers.
 */
public class ServiceCategory implements Serializable {
	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("id")
	private Long id;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("price")
	private Double price;

	/**
	 * Null when the key is absent; otherwise Gson fills it with its default list type, keeping the
	 * server's order.
	 */
	@Expose
	@SerializedName("serviceList")
	private List<ServiceItem2> serviceList;

	@Expose
	@SerializedName("text")
	private String text;

	public String getCode() {
		return code;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Double getPrice() {
		return price;
	}

	public List<ServiceItem2> getServiceList() {
		return serviceList;
	}

	public String getText() {
		return text;
	}
}
