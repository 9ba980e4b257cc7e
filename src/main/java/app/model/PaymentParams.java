/*
 * Receives the payment order fields the server prepares, under upper-case keys, and returns each
 * one through a getter exactly as parsed.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the payment order parameters that the server prepares for the payment SDK.
 */
public class PaymentParams {
	@Expose
	@SerializedName("CALLBACK_URL")
	private String callbackUrl;

	@Expose
	@SerializedName("CHANNEL_ID")
	private String channelId;

	/**
	 * A missing key leaves this null, as it does for every field here.
	 */
	@Expose
	@SerializedName("CHECKSUMHASH")
	private String checksumHash;

	@Expose
	@SerializedName("CUST_ID")
	private String custId;

	@Expose
	@SerializedName("EMAIL")
	private String email;

	@Expose
	@SerializedName("INDUSTRY_TYPE_ID")
	private String industryTypeId;

	@Expose
	@SerializedName("MID")
	private String merchantId;

	@Expose
	@SerializedName("MOBILE_NO")
	private String mobileNo;

	@Expose
	@SerializedName("ORDER_ID")
	private String orderId;

	/**
	 * The amount arrives as a String, so its digits and decimals pass through exactly as sent,
	 * with no rounding through a double.
	 */
	@Expose
	@SerializedName("TXN_AMOUNT")
	private String txnAmount;

	@Expose
	@SerializedName("WEBSITE")
	private String website;

	public String getCALLBACKURL() {
		return callbackUrl;
	}

	public String getCHANNELID() {
		return channelId;
	}

	public String getCHECKSUMHASH() {
		return checksumHash;
	}

	public String getCUSTID() {
		return custId;
	}

	public String getEMAIL() {
		return email;
	}

	public String getINDUSTRYTYPEID() {
		return industryTypeId;
	}

	public String getMID() {
		return merchantId;
	}

	public String getMOBILENO() {
		return mobileNo;
	}

	public String getORDERID() {
		return orderId;
	}

	public String getTXNAMOUNT() {
		return txnAmount;
	}

	public String getWEBSITE() {
		return website;
	}
}
