/*
 * Holds one address that Gson reads from and writes to JSON, and that Java serialization can carry
 * whole, for example nested inside a ServiceOrder. Every field is a String or a Long, so a key
 * missing from the JSON leaves the field null rather than zero or empty, and callers must check
 * before use.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one customer address; passed between the booking screens.
 */
public class Address2 implements Serializable {
	@Expose
	@SerializedName("address1")
	private String address1;

	@Expose
	@SerializedName("address2")
	private String address2;

	@Expose
	@SerializedName("addressTag")
	private String addressTag;

	@Expose
	@SerializedName("addressTagValue")
	private String addressTagValue;

	@Expose
	@SerializedName("city")
	private String city;

	@Expose
	@SerializedName("country")
	private String country;

	@Expose
	@SerializedName("id")
	private Long id;

	/**
	 * Both coordinates stay as text exactly as the server sent them; a caller that needs numbers
	 * must parse them and handle null or non-numeric values.
	 */
	@Expose
	@SerializedName("lat")
	private String lat;

	@Expose
	@SerializedName("lng")
	private String lng;

	@Expose
	@SerializedName("pincode")
	private String pincode;

	@Expose
	@SerializedName("state")
	private String state;

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getAddressTag() {
		return addressTag;
	}

	public String getAddressTagValue() {
		return addressTagValue;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public Long getId() {
		return id;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getPincode() {
		return pincode;
	}

	public String getState() {
		return state;
	}

	/**
	 * The setters write the same fields Gson fills, so an address edited through them serializes
	 * with the new values under the same keys.
	 */
	public void setAddress1(final String address1) {
		this.address1 = address1;
	}

	public void setAddress2(final String address2) {
		this.address2 = address2;
	}

	public void setAddressTag(final String addressTag) {
		this.addressTag = addressTag;
	}

	public void setAddressTagValue(final String addressTagValue) {
		this.addressTagValue = addressTagValue;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setCountry(final String country) {
		this.country = country;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setLat(final String lat) {
		this.lat = lat;
	}

	public void setLng(final String lng) {
		this.lng = lng;
	}

	public void setPincode(final String pincode) {
		this.pincode = pincode;
	}

	public void setState(final String state) {
		this.state = state;
	}
}
