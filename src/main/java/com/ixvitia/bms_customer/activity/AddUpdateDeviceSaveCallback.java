/*
 * Handles the result of saving a device from AddUpdateDeviceActivity. Each callback first hides
 * the activity's progress bar. A plain success shows an added or updated message, then opens
 * DashboardActivity with "MyDevices" under the "redirect_fragment" extra and closes the form.
 * Failures, and objects with a "message" key, show their error text. Array responses and other
 * objects are only logged.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;

import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class AddUpdateDeviceSaveCallback implements ApiCallback {

    final AddUpdateDeviceActivity activity;

    AddUpdateDeviceSaveCallback(AddUpdateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errors) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "failure");
        AppUtils.showMessage(this.activity, errors);
    }

    @Override
    public void onSuccess() {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "Success");
        // A non-null deviceInfo means an existing device was edited, so the message says updated,
        // otherwise added.
        if (this.activity.deviceInfo != null) {
            AppUtils.showMessage(this.activity,  "Device updated successfully!");
        } else {
            AppUtils.showMessage(this.activity,  "Device added successfully!");
        }
        // Navigation happens only on the plain-success path; the object and array callbacks stay
        // on the form.
        Intent intent = new Intent(this.activity, DashboardActivity.class);
        // DashboardActivity is handed "MyDevices" under the "redirect_fragment" key.
        intent.putExtra("redirect_fragment", "MyDevices");
        this.activity.startActivity(intent);
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back does not return to the form.
        this.activity.finishAffinity();
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessObject");

        // Objects with a "message" key are shown as errors; any other object is ignored with no
        // navigation.
        if (object.has("message")) {
            ErrorResponse error = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, error.getMessage());
        }
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        // An array response is only logged, with no message and no navigation.
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessResponseArray");
    }
}
