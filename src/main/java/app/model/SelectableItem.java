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

	/**
	 * Starts false because Gson runs the default constructor; a JSON null still overwrites it with
	 * null.
	 */
	@Expose
	@SerializedName("isSelected")
	private Boolean isSelected = false;

	@Expose
	@SerializedName("name")
	private String name;

	public Long getId() {
		return id;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public String getName() {
		return name;
	}

	public void setIsSelected(final Boolean isSelected) {
		this.isSelected = isSelected;
	}
}
