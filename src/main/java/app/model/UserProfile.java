/*
 * Holds a user's profile with saved addresses and verification flags. It has no setters, so only
 * Gson reflection fills it. It is Serializable, and so is its Address2 list, so a profile can be
 * passed whole or nested in a ServiceOrder as the executive.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a user's profile; an order's service executive has the same shape.
 */
public class UserProfile implements Serializable {
	/**
	 * Null, not empty, when the reply has no addresses key.
	 */
	@Expose
	@SerializedName("addresses")
	private List<Address2> addresses;

	@Expose
	@SerializedName("authToken")
	private String authToken;

	@Expose
	@SerializedName("email")
	private String email;

	@Expose
	@SerializedName("imageUrl")
	private String imageUrl;

	/**
	 * Boxed flags: a missing key gives null, which is neither true nor false, and unboxing it
	 * throws NullPointerException.
	 */
	@Expose
	@SerializedName("isEmailVerified")
	private Boolean isEmailVerified;

	@Expose
	@SerializedName("isPhoneNumberVerified")
	private Boolean isPhoneNumberVerified;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("phoneNumber")
	private String phoneNumber;

	public List<Address2> getAddresses() {
		return addresses;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getEmail() {
		return email;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Boolean getIsEmailVerified() {
		return isEmailVerified;
	}

	public Boolean getIsPhoneNumberVerified() {
		return isPhoneNumberVerified;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
