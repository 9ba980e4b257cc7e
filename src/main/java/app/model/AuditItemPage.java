package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the audit plans of a category.
 */
public class AuditItemPage {
	/**
	 * Holds ServiceCategory audit plans; AuditOrderPage uses the same key for subscriptions. Null
	 * if absent.
	 */
	@Expose
	@SerializedName("auditList")
	private List<ServiceCategory> auditList;

	@Expose
	@SerializedName("currentPage")
	private Integer currentPage;

	@Expose
	@SerializedName("totalPages")
	private Integer totalPages;

	public List<ServiceCategory> getAuditList() {
		return auditList;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public Integer getTotalPages() {
		return totalPages;
	}
}
