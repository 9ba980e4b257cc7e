/*
 * Handles the reply to an email-verification request made from the dashboard. Every outcome hides
 * the dashboard's progress bar and logs under DashboardActivity.TAG. A failure shows its message,
 * and a plain success reloads the profile.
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

/**
 * A {@link ApiCallback} instance that receives request responses
 */

class DashboardEmailVerifyCallback implements ApiCallback {
    final DashboardActivity activity;

    DashboardEmailVerifyCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        // Reaches into the activity's package-visible progress bar, so this class must stay in the
        // same package as DashboardActivity.
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        AppUtils.showMessage(activity, errorMessage);

    }

    @Override
    public void onSuccessArray(JSONArray jsonArray) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject jsonObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessObject");
        // Only bodies with a "message" key are read as an ErrorResponse and shown.
        if (jsonObject.has("message")) {
            // Gson maps the body onto ErrorResponse only to read its message.
            ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, errorResponse.getMessage());
        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Success");
        // Reloads the profile once the server has accepted the request.
        activity.fetchProfile();
    }
}
