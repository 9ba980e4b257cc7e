/*
 * Holds one status filter entry, with an integer id and the status text. The class carries no Gson
 * annotations.
 */
package app.model;

/**
 * One entry of the order status filter.
 */
public class SelectableStatus {
	private Integer id;

	/**
	 * Initialized to false, so unboxing it before any setter call does not throw.
	 */
	private Boolean isSelected = false;

	private String status;

	public Integer getId() {
		return id;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public String getStatus() {
		return status;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setIsSelected(final Boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setStatus(final String status) {
		this.status = status;
	}
}
