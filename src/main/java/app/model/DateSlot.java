/*
 * Pairs a date with a selection flag. The class carries no Gson annotations.
 */
package app.model;

import java.util.Date;

/**
 * One selectable appointment date.
 */
public class DateSlot {
	private Date dateSlot;

	/**
	 * Starts null rather than false, so unboxing it before setIsSelected is called throws
	 * NullPointerException.
	 */
	private Boolean isSelected;

	public Date getDateSlot() {
		return dateSlot;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public void setDateSlot(final Date dateSlot) {
		this.dateSlot = dateSlot;
	}

	public void setIsSelected(final Boolean isSelected) {
		this.isSelected = isSelected;
	}
}
