/*
 * Shows the signed-in customer's registered devices as a paged vertical list and opens
 * AddUpdateDeviceActivity to add or edit a device. Loading goes through the host activity as a
 * DeviceListener: the fragment calls loadDevices, and the host answers through onDevicesLoaded or
 * showError. Page 0 builds a new adapter and later pages are appended, with currentPage and
 * totalPages kept for the scroll and refresh listeners.
 */
package com.ixvitia.bms_customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import app.listener.DeviceListener;
import app.model.DeviceInfo;
import app.model.DevicePage;
import app.model.ErrorResponse;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.AddUpdateDeviceActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.adapter.DeviceAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.util.List;

public class MyDevicesFragment extends Fragment {

    SwipeRefreshLayout refreshLayout;
    RecyclerView myDeviceListRV;
    TextView noDeviceAvailableTV;

    private DeviceAdapter deviceAdapter;
    private List<DeviceInfo> devices;

    DeviceListener listener;

    Integer totalPages;
    /**
     * Zero-based index of the last page received from the host.
     */
    int currentPage = 0;

    /**
     * Unlike the bookings screen, the listeners are attached and loading starts only when an auth
     * token exists. Otherwise the dashboard opens login with "MyDevices".
     */
    private void setupViews() {
        listener = (DeviceListener) getActivity();

        String authToken = SessionManager.getInstance().getString("authToken", null);

        if (authToken != null) {
            myDeviceListRV.addOnScrollListener(new MyDevicesScrollListener(this));

            listener.loadDevices();

            refreshLayout.setColorSchemeResources(R.color.bms_blue);
            refreshLayout.setOnRefreshListener(new MyDevicesRefreshListener(this));

        } else {
            ((DashboardActivity)getActivity()).openLogin("MyDevices");
        }

    }

    private void setupDeviceList() {
        myDeviceListRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        deviceAdapter = new DeviceAdapter(getActivity(), devices, this);
        myDeviceListRV.setAdapter(deviceAdapter);

    }

    /**
     * Passes the selected device as the "DeviceInfo" extra. viewAddDeviceDialogAction starts the
     * same activity without that extra.
     */
    public void openDeviceEditor(DeviceInfo selectedDevice) {
        Intent addUpdateDeviceIntent = new Intent(getActivity(), AddUpdateDeviceActivity.class);
        addUpdateDeviceIntent.putExtra("DeviceInfo", selectedDevice);

        startActivity(addUpdateDeviceIntent);
    }

    /**
     * For example, a page with currentPage 0 builds a new adapter and currentPage 1 appends to the
     * existing one. An empty or null list shows the empty text and leaves the paging fields
     * unchanged.
     */
    public void onDevicesLoaded(DevicePage devicePage) {
        if (devicePage.getDeviceList() != null && !devicePage.getDeviceList().isEmpty()) {
            if (noDeviceAvailableTV.getVisibility() == View.VISIBLE) {
                noDeviceAvailableTV.setVisibility(View.GONE);
            }

            myDeviceListRV.setVisibility(View.VISIBLE);

            devices = devicePage.getDeviceList();
            currentPage = devicePage.getCurrentPage();
            totalPages = devicePage.getTotalPages();

            if (currentPage == 0) {
                setupDeviceList();
            } else {
                deviceAdapter.addDevices(devices);
            }

        } else {
            noDeviceAvailableTV.setVisibility(View.VISIBLE);
            myDeviceListRV.setVisibility(View.GONE);
        }
    }

    /**
     * "Device not found", compared ignoring case, counts as an empty result rather than an error
     * to show.
     */
    public void showError(ErrorResponse errorResponse) {
        if (errorResponse.getMessage().equalsIgnoreCase("Device not found")) {
            noDeviceAvailableTV.setVisibility(View.VISIBLE);
            myDeviceListRV.setVisibility(View.GONE);

        } else {
            AppUtils.showMessage(getActivity(), errorResponse.getMessage());
        }
    }

    public void showToast(String message) {
        AppUtils.showMessage(getActivity(), message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_devices, container, false);

        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    /**
     * Called when the add-device button is clicked, through the listener set up by the view
     * binding.
     */
    void viewAddDeviceDialogAction() {
        Intent addUpdateDeviceIntent = new Intent(getActivity(), AddUpdateDeviceActivity.class);
        startActivity(addUpdateDeviceIntent);
    }
}
