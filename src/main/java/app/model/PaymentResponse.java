/*
 * Holds one payment gateway transaction result as Gson reads it from a JSON object with upper-case
 * keys such as ORDERID and TXNAMOUNT. Every field is a String, so amounts, dates and codes stay
 * unparsed, and this class neither converts nor cross-checks any of them. Each getter and setter
 * is named after its JSON key rather than its field; for example, getTXNAMOUNT reads txnAmount.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
	@SerializedName ("BANKNAME")
	@Expose
	private String bankName;

	@SerializedName ("BANKTXNID")
	@Expose
	private String bankTxnId;

	/**
	 * Stored exactly as deserialized; nothing here recomputes or compares it against the other
	 * fields.
	 */
	@SerializedName ("CHECKSUMHASH")
	@Expose
	private String checksumHash;

	@SerializedName ("CURRENCY")
	@Expose
	private String currency;

	@SerializedName ("GATEWAYNAME")
	@Expose
	private String gatewayName;

	@SerializedName ("MID")
	@Expose
	private String merchantId;

	@SerializedName ("ORDERID")
	@Expose
	private String orderId;

	@SerializedName ("PAYMENTMODE")
	@Expose
	private String paymentMode;

	@SerializedName ("RESPCODE")
	@Expose
	private String respCode;

	@SerializedName ("RESPMSG")
	@Expose
	private String respMsg;

	@SerializedName ("STATUS")
	@Expose
	private String status;

	/**
	 * Kept as text, so a value such as "100.00" keeps its formatting, and it must be parsed before
	 * any arithmetic.
	 */
	@SerializedName ("TXNAMOUNT")
	@Expose
	private String txnAmount;

	@SerializedName ("TXNDATE")
	@Expose
	private String txnDate;

	@SerializedName ("TXNID")
	@Expose
	private String txnId;

	/**
	 * A key missing from the JSON leaves its field null, so any of these getters may return null.
	 */
	public String getBANKNAME() {
		return bankName;
	}

	public String getBANKTXNID() {
		return bankTxnId;
	}

	public String getCHECKSUMHASH() {
		return checksumHash;
	}

	public String getCURRENCY() {
		return currency;
	}

	public String getGATEWAYNAME() {
		return gatewayName;
	}

	public String getMID() {
		return merchantId;
	}

	public String getORDERID() {
		return orderId;
	}

	public String getPAYMENTMODE() {
		return paymentMode;
	}

	public String getRESPCODE() {
		return respCode;
	}

	public String getRESPMSG() {
		return respMsg;
	}

	public String getSTATUS() {
		return status;
	}

	public String getTXNAMOUNT() {
		return txnAmount;
	}

	public String getTXNDATE() {
		return txnDate;
	}

	public String getTXNID() {
		return txnId;
	}

	/**
	 * Gson fills fields directly by reflection, not through these setters, which serve code that
	 * builds or alters a response by hand.
	 */
	public void setBANKNAME(final String bankName) {
		this.bankName = bankName;
	}

	public void setBANKTXNID(final String bankTxnId) {
		this.bankTxnId = bankTxnId;
	}

	public void setCHECKSUMHASH(final String checksumHash) {
		this.checksumHash = checksumHash;
	}

	public void setCURRENCY(final String currency) {
		this.currency = currency;
	}

	public void setGATEWAYNAME(final String gatewayName) {
		this.gatewayName = gatewayName;
	}

	public void setMID(final String merchantId) {
		this.merchantId = merchantId;
	}

	public void setORDERID(final String orderId) {
		this.orderId = orderId;
	}

	public void setPAYMENTMODE(final String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setRESPCODE(final String respCode) {
		this.respCode = respCode;
	}

	public void setRESPMSG(final String respMsg) {
		this.respMsg = respMsg;
	}

	public void setSTATUS(final String status) {
		this.status = status;
	}

	public void setTXNAMOUNT(final String txnAmount) {
		this.txnAmount = txnAmount;
	}

	public void setTXNDATE(final String txnDate) {
		this.txnDate = txnDate;
	}

	public void setTXNID(final String txnId) {
		this.txnId = txnId;
	}
}
