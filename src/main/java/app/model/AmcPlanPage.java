package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the AMC plans of a category.
 */
public class AmcPlanPage {
	/**
	 * Holds ServicePackage plans; AmcOrderPage uses the same key for subscriptions. Null if
	 * absent.
	 */
	@Expose
	@SerializedName("amcList")
	private List<ServicePackage> amcList;

	@Expose
	@SerializedName("currentPage")
	private Integer currentPage;

	@Expose
	@SerializedName("totalPages")
	private Integer totalPages;

	public List<ServicePackage> getAmcList() {
		return amcList;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public Integer getTotalPages() {
		return totalPages;
	}
}
