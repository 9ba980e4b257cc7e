/*
 * Turns the reply to a device-list request into calls on the dashboard's myDevicesFragment, so
 * that fragment must already exist when the reply arrives. Each of the four callbacks first hides
 * the activity's shared progress bar, so the bar is cleared whichever path runs. Error objects
 * reach the fragment whole through showError. Any other object is parsed as a DevicePage and
 * passed to onDevicesLoaded. Empty or array successes are only logged.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.DevicePage;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the device-page response and routes it to myDevicesFragment.
 */
class DashboardDevicesCallback implements ApiCallback
{
    final DashboardActivity activity;
    
    DashboardDevicesCallback(final DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(final String errorMessage) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        // A transport failure carries only text, so it goes to showToast instead of showError,
        // which expects a parsed ErrorResponse.
        this.activity.myDevicesFragment.showToast(errorMessage);
    }
    
    @Override
    public void onSuccess() {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Success");
    }
    
    @Override
    public void onSuccessArray(final JSONArray response) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessArray");
    }
    
    @Override
    public void onSuccessObject(final JSONObject response) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessObject");
        final Gson gson = new Gson();
        // Responses with a "message" key are parsed as ErrorResponse; anything else is parsed as a
        // DevicePage.
        if (response.has("message")) {
            final ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            this.activity.myDevicesFragment.showError(errorResponse);
        }
        else {
            final DevicePage devicePage = gson.fromJson(response.toString(), DevicePage.class);
            if (devicePage != null) {
                this.activity.myDevicesFragment.onDevicesLoaded(devicePage);
            }
        }
    }
}
