/*
 * Callback for a profile request made from DashboardActivity. Every outcome first hides the
 * activity's progress bar. A failure shows the error text, and array or empty successes only log.
 * An object reply either shows the server's error message, or stores the returned profile in
 * SessionManager, rebuilds the activity's auth and bearer tokens from the stored session value,
 * passes the profile to the profile fragment and refreshes the avatar.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONObject;

class DashboardProfileCallback implements ApiCallback {

    /**
     * The callbacks read and write this activity's package-visible fields directly: the progress
     * bar, the tokens, the profile fragment and the avatar view.
     */
    final DashboardActivity activity;

    DashboardProfileCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        AppUtils.showMessage(activity, error);
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessObject");
        Gson gson = new Gson();

        // A JSON body with a "message" key is treated as an error reply; a profile whose fields
        // contain that word is not.
        if (response.has("message")) {
            ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, errorResponse.getMessage());
        } else {
            UserProfile userProfile = gson.fromJson(response.toString(), UserProfile.class);
            // When Gson yields null, nothing is stored and no message is shown.
            if (userProfile != null) {
                // The stored authToken is replaced only when the reply carries one, so an update
                // without a token keeps the existing session token.
                if (userProfile.getAuthToken() != null)
                    SessionManager.getInstance().putString("authToken", userProfile.getAuthToken());
                // Name, email, number and image URL are written as returned, nulls included.
                SessionManager.getInstance().putString("name", userProfile.getName());
                SessionManager.getInstance().putString("email", userProfile.getEmail());
                SessionManager.getInstance().putString("mobileNumber", userProfile.getPhoneNumber());
                SessionManager.getInstance().putString("imageUrl", userProfile.getImageUrl());
                // The token is read back from the session rather than from the profile, so it is
                // the new token if one came back and otherwise the previous one. With "abc"
                // stored, bearerToken becomes "Bearer abc"; with nothing stored, the null is
                // concatenated as text.
                activity.authToken = SessionManager.getInstance().getString("authToken", null);
                activity.bearerToken = "Bearer " + activity.authToken;
                activity.profileFragment.setUserProfile(userProfile);
                // With no image URL the avatar falls back to the bundled default drawable.
                if (userProfile.getImageUrl() != null) {

                    AppUtils.loadImage(activity, userProfile.getImageUrl(), activity.userProfileIconCIV);
                } else {
                    activity.userProfileIconCIV.setImageResource(R.drawable.ic_user_male);
                }
                AppUtils.showMessage(activity, "Profile updated successfully.");
            }
        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Success");
    }
}
