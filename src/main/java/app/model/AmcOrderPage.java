/*
 * Wraps one page of AMC subscriptions together with its paging numbers, so a caller can compare
 * currentPage with totalPages to see whether more pages remain.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the customer's AMC subscriptions.
 */
public class AmcOrderPage {
	/**
	 * Null, not empty, when the reply lacks the key.
	 */
	@Expose
	@SerializedName("amcList")
	private List<AmcOrder> amcList;

	@Expose
	@SerializedName("currentPage")
	private Integer currentPage;

	@Expose
	@SerializedName("totalPages")
	private Integer totalPages;

	public List<AmcOrder> getAmcList() {
		return amcList;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public Integer getTotalPages() {
		return totalPages;
	}
}
