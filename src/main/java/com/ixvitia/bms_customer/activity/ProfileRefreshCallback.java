/*
 * Handles the response to a profile request made from the dashboard. Every callback hides the
 * progress bar. A failure, or an object body holding a "message" key, is shown as text. A success
 * with no body calls the activity's fetchProfile.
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

class ProfileRefreshCallback implements ApiCallback {
    final DashboardActivity activity;

    ProfileRefreshCallback(DashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(String msg) {
        activity.customProgressBar.setVisibility(View.GONE);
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
        // Only onSuccess triggers fetchProfile. Array bodies, and object bodies without a
        // "message" key, just hide the progress bar and are otherwise ignored.
        activity.fetchProfile();
    }

}
