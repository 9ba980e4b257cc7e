/*
 * Holds one booking as read from the server. It nests the address, the assigned executive as a
 * UserProfile, the spare parts and the priced sub-services. It has getters only, so Gson fills
 * every field, including the nested objects and lists, by reflection. Because it is Serializable
 * and each nested type (Address2, ServiceItem, UserProfile, ServicePricing, Date) is too, a whole
 * order can be passed between screens.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Gson model of one service order (booking).
 */
public class ServiceOrder implements Serializable {
	/**
	 * The estimated and actual prices are kept side by side, and either may be null when the reply
	 * omits it.
	 */
	@Expose
	@SerializedName("actualPrice")
	private Double actualPrice;

	@Expose
	@SerializedName("address")
	private Address2 address;

	/**
	 * Both dates are parsed with the Gson instance's date settings.
	 */
	@Expose
	@SerializedName("appointmentTime")
	private Date appointmentTime;

	@Expose
	@SerializedName("cancelReason")
	private String cancelReason;

	@Expose
	@SerializedName("createdTime")
	private Date createdTime;

	@Expose
	@SerializedName("estimatedPrice")
	private Double estimatedPrice;

	@Expose
	@SerializedName("id")
	private Long id;

	@Expose
	@SerializedName("orderNumber")
	private String orderNumber;

	@Expose
	@SerializedName("orderSparePartList")
	private List<ServiceItem> orderSparePartList;

	/**
	 * Null when the reply names no executive. Because UserProfile is reused, its authToken and
	 * addresses keys are also read if they are present.
	 */
	@Expose
	@SerializedName("serviceExecutive")
	private UserProfile serviceExecutive;

	@Expose
	@SerializedName("serviceImageUrl")
	private String serviceImageUrl;

	@Expose
	@SerializedName("serviceName")
	private String serviceName;

	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * Null, not empty, when absent; each entry carries its own quantity and frequency.
	 */
	@Expose
	@SerializedName("subCategoryPricingDetails")
	private List<ServicePricing> subCategoryPricingDetails;

	@Expose
	@SerializedName("transactionId")
	private String transactionId;

	public Double getActualPrice() {
		return actualPrice;
	}

	public Address2 getAddress() {
		return address;
	}

	public Date getAppointmentTime() {
		return appointmentTime;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public Double getEstimatedPrice() {
		return estimatedPrice;
	}

	public Long getId() {
		return id;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public List<ServiceItem> getOrderSparePartList() {
		return orderSparePartList;
	}

	public UserProfile getServiceExecutive() {
		return serviceExecutive;
	}

	public String getServiceImageUrl() {
		return serviceImageUrl;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getStatus() {
		return status;
	}

	public List<ServicePricing> getSubCategoryPricingDetails() {
		return subCategoryPricingDetails;
	}

	public String getTransactionId() {
		return transactionId;
	}
}
