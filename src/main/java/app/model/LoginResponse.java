/*
 * Holds the user returned by a login call, including the auth token. It has getters only, so Gson
 * fills the fields and nothing in this class changes them.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the logged-in user that the login calls answer with.
 */
public class LoginResponse {
	/**
	 * Kept as the raw string sent; this class neither stores nor persists it anywhere else.
	 */
	@Expose
	@SerializedName("authToken")
	private String authToken;

	@Expose
	@SerializedName("email")
	private String email;

	@Expose
	@SerializedName("imageUrl")
	private String imageUrl;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("phoneNumber")
	private String phoneNumber;

	/**
	 * Free text, not an enum, so any value the server sends is accepted as it is.
	 */
	@Expose
	@SerializedName("role")
	private String role;

	public String getAuthToken() {
		return authToken;
	}

	public String getEmail() {
		return email;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getRole() {
		return role;
	}
}
