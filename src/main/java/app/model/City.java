/*
 * Holds one city's id, name and image link. The setters cover only id and name, so imageUrl comes
 * only from JSON parsing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one city of the city list.
 */
public class City {
	@Expose
	@SerializedName("id")
	private Long id;

	/**
	 * A City built with the no-argument constructor and the setters keeps this field null.
	 */
	@Expose
	@SerializedName("imageUrl")
	private String imageUrl;

	@Expose
	@SerializedName("name")
	private String name;

	public Long getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}
}
