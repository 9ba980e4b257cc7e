/*
 * Wraps one page of audit subscriptions with currentPage and totalPages. The list is read from the
 * auditList key rather than amcList.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the customer's audit subscriptions.
 */
public class AuditOrderPage {
	/**
	 * Null, not empty, when the key is absent, so a loop over it needs a null check first.
	 */
	@Expose
	@SerializedName("auditList")
	private List<AuditOrder> auditList;

	@Expose
	@SerializedName("currentPage")
	private Integer currentPage;

	@Expose
	@SerializedName("totalPages")
	private Integer totalPages;

	public List<AuditOrder> getAuditList() {
		return auditList;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public Integer getTotalPages() {
		return totalPages;
	}
}
