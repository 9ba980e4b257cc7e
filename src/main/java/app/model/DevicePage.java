/*
 * Wraps one page of devices with its paging numbers. Each of the three fields is null when the
 * reply omits its key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the customer's devices.
 */
public class DevicePage {
	@Expose
	@SerializedName("currentPage")
	private Integer currentPage;

	/**
	 * Gson fills this List with its default list type and keeps the entries in the server's order.
	 */
	@Expose
	@SerializedName("deviceList")
	private List<DeviceInfo> deviceList;

	@Expose
	@SerializedName("totalPages")
	private Integer totalPages;

	public Integer getCurrentPage() {
		return currentPage;
	}

	public List<DeviceInfo> getDeviceList() {
		return deviceList;
	}

	public Integer getTotalPages() {
		return totalPages;
	}
}
