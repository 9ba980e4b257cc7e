package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one service of the service list; passed between the booking screens.
 */
public class ServiceItem2 implements Serializable {
	/**
	 * Serializable so it can travel between screens; every field is a String or a Long.
	 */
	@Expose
	@SerializedName("id")
	private Long id;

	@Expose
	@SerializedName("imageUrl")
	private String imageUrl;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("type")
	private String type;

	public Long getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	/**
	 * The service's name: the search suggestions show it and put it in the search box.
	 */
	@Override
	public String toString() {
		// Returns null when name is null, not an empty string.
		return name;
	}
}
