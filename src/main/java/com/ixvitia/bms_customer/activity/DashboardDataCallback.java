/*
 * Handles the reply to a dashboard request whose object result is either an error or the user's
 * profile, and writes into fields of the DashboardActivity it holds. Each of the four callbacks
 * first hides the activity's shared progress bar. Failures and error objects are shown through
 * AppUtils.showMessage, and a parsed profile goes to profileFragment.setUserProfile. Empty or
 * array successes are only logged. Because it reads customProgressBar and profileFragment
 * directly, both must exist before the reply arrives.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONObject;

class DashboardDataCallback implements ApiCallback
{
    final DashboardActivity activity;
    
    DashboardDataCallback(final DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(final String errorMessage) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        AppUtils.showMessage(this.activity, errorMessage);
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
        // A "message" key marks an error; a profile field whose text holds the word is no error.
        if (response.has("message")) {
            final ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, errorResponse.getMessage());
        }
        else {
            // Any object without a "message" key is taken as a profile. Gson leaves fields that
            // are absent from the JSON at their defaults instead of failing.
            final UserProfile userProfile = gson.fromJson(response.toString(), UserProfile.class);
            if (userProfile != null) {
                this.activity.profileFragment.setUserProfile(userProfile);
            }
        }
    }
}
