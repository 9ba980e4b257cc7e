/*
 * Handles the response to the dashboard's email OTP request. Every callback hides the progress
 * bar. A failure turns the profile fragment's verify-email button back on and shows the message.
 * An object body with a "message" key is shown as an error. A success with no body reveals the
 * email OTP entry area, starts the email OTP timer and asks the user to verify.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class DashboardEmailCallback implements ApiCallback {
    final DashboardActivity activity;

    DashboardEmailCallback(DashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(String msg) {
        activity.customProgressBar.setVisibility(View.GONE);
        // Turning the button back on lets the user press it again after a failed request.
        activity.profileFragment.verifyEmailBtn.setEnabled(true);
        Log.i(DashboardActivity.TAG, "Failure");
        AppUtils.showMessage(activity, msg);
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessObject");

        // A "message" key marks an error response
        if (object.has("message")) {
            ErrorResponse response = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, response.getMessage());
        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Success");
        // Only onSuccess shows the OTP area and starts the timer. An array body, or an object body
        // without a "message" key, does nothing beyond hiding the progress bar.
        activity.profileFragment.verifyEmailOtpRL.setVisibility(View.VISIBLE);
        activity.profileFragment.startEmailOtpTimer();
        AppUtils.showMessage(activity, "OTP sent successful! Please verify.");
    }
}
