package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one AMC category; the screen marks the chosen one.
 */
public class SelectableItem {
	@Expose
	@SerializedName("id")
	private Long id;

	@Expose
	@SerializedName("isSelected")
	private Boolean isSelected;

	public Long getId() {
		return id;
	}

	public void setIsSelected(final Boolean isSelected) {
		this.isSelected = isSelected;
	}
}
