/*
 * Describes one registered device as read from the server. Its brand and product category arrive
 * both as ids and as names, alongside purchase, dealer and serial details. It has getters only, so
 * Gson sets the fields by reflection and the rest of the code can only read them. It is
 * Serializable, and so is each field type (String, Long, Double, Date), so a whole DeviceInfo can
 * be passed between screens.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Gson model of one registered device (appliance) of the customer.
 */
public class DeviceInfo implements Serializable {
	/**
	 * Boxed Double, so it is null, not zero, when the server leaves out the price.
	 */
	@Expose
	@SerializedName("approxPrice")
	private Double approxPrice;

	/**
	 * Ids and names arrive as separate keys; nothing here keeps brandId and brandName consistent,
	 * and each holds whatever the reply sent.
	 */
	@Expose
	@SerializedName("brandId")
	private Long brandId;

	@Expose
	@SerializedName("brandImageUrl")
	private String brandImageUrl;

	@Expose
	@SerializedName("brandName")
	private String brandName;

	@Expose
	@SerializedName("dealerAddress")
	private String dealerAddress;

	@Expose
	@SerializedName("dealerName")
	private String dealerName;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("id")
	private Long id;

	@Expose
	@SerializedName("model")
	private String model;

	@Expose
	@SerializedName("productCategoryId")
	private Long productCategoryId;

	@Expose
	@SerializedName("productCategoryName")
	private String productCategoryName;

	@Expose
	@SerializedName("productSubcategoryId")
	private Long productSubcategoryId;

	/**
	 * Parsed according to the Gson instance's date settings, and null when the key is absent.
	 */
	@Expose
	@SerializedName("purchasedDate")
	private Date purchasedDate;

	@Expose
	@SerializedName("serialNo")
	private String serialNo;

	public Double getApproxPrice() {
		return approxPrice;
	}

	public Long getBrandId() {
		return brandId;
	}

	public String getBrandImageUrl() {
		return brandImageUrl;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getDealerAddress() {
		return dealerAddress;
	}

	public String getDealerName() {
		return dealerName;
	}

	public String getDescription() {
		return description;
	}

	public Long getId() {
		return id;
	}

	public String getModel() {
		return model;
	}

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public String getProductCategoryName() {
		return productCategoryName;
	}

	public Long getProductSubcategoryId() {
		return productSubcategoryId;
	}

	public Date getPurchasedDate() {
		return purchasedDate;
	}

	public String getSerialNo() {
		return serialNo;
	}
}
