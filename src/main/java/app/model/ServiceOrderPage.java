/*
 * Wraps one page of orders with currentPage and totalPages, parsed from a reply whose list key is
 * orderList.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the customer's orders.
 */
public class ServiceOrderPage {
	@Expose
	@SerializedName("currentPage")
	private Integer currentPage;

	/**
	 * Null, not empty, if the key is missing; Gson keeps the entries in the server's order.
	 */
	@Expose
	@SerializedName("orderList")
	private List<ServiceOrder> orderList;

	@Expose
	@SerializedName("totalPages")
	private Integer totalPages;

	public Integer getCurrentPage() {
		return currentPage;
	}

	public List<ServiceOrder> getOrderList() {
		return orderList;
	}

	public Integer getTotalPages() {
		return totalPages;
	}
}
