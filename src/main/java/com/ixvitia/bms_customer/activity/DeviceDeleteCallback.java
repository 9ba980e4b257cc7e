/*
 * Handles the reply to a device delete started from DashboardActivity and hides the activity's
 * progress bar in every case. A failure text or an error object is shown as a message. A reply
 * with no body shows a confirmation and reloads the device list from page 0.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class DeviceDeleteCallback implements ApiCallback {
    /**
     * Used to reach the activity's progress bar, to show messages, and to reload the devices.
     */
    final DashboardActivity dashboardActivity;

    DeviceDeleteCallback(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    /**
     * The failure text is shown to the user unchanged, and the list is not reloaded.
     */
    @Override
    public void onFailure(String responseString) {
        dashboardActivity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        AppUtils.showMessage(dashboardActivity, responseString);
    }

    /**
     * An array reply only hides the bar; the device list is not reloaded.
     */
    @Override
    public void onSuccessArray(JSONArray jsonArray) {
        dashboardActivity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessResponseArray");
    }

    @Override
    public void onSuccessObject(JSONObject responseJSON) {
        dashboardActivity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessResponseObject");
        // An object with a "message" key is treated as an error reply.
        if (responseJSON.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(responseJSON.toString(), ErrorResponse.class);
            AppUtils.showMessage(dashboardActivity, errorResponse.getMessage());
        }
    }

    @Override
    public void onSuccess() {
        dashboardActivity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Success");
        AppUtils.showMessage(dashboardActivity, "Device successfully deleted!");
        // The list reloads from the first page, so the deleted device drops out of view.
        dashboardActivity.loadDevices();
    }
}
