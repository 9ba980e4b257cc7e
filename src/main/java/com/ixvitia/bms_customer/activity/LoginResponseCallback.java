/*
 * Handles the login reply for the login activity. An object body with a "message" key is shown as
 * an error. Otherwise the body is parsed into the activity's currentUser, and only the CUSTOMER
 * role goes on. For that role it calls fetchFirebaseToken, saves the user fields to the session,
 * and then returns a result or opens the next screen depending on which activity or fragment
 * started the login. The login activity then finishes. Other roles only see a permission message
 * and stay on the screen.
 */
package com.ixvitia.bms_customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.LoginResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginResponseCallback implements ApiCallback {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity callbackListener) {
        activity = callbackListener;
    }

    @Override
    public void onFailure(String error) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "Failure");
        AppUtils.showMessage(activity, error);
    }

    @Override
    public void onSuccessArray(JSONArray arrayObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject jsonObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        // A body with a "message" key is an error reply; anything else is parsed as LoginResponse.
        if (jsonObject.has("message")) {
            ErrorResponse params = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, params.getMessage());

        } else {
            activity.currentUser = new Gson().fromJson(jsonObject.toString(), LoginResponse.class);
            // The role check is an exact, case-sensitive match with "CUSTOMER".
            if (activity.currentUser.getRole().equals("CUSTOMER")) {
                activity.fetchFirebaseToken();
                // The token and profile fields are saved under fixed key names in the
                // SessionManager singleton; any reader must use the same key strings.
                SessionManager.getInstance().putString("authToken", activity.currentUser.getAuthToken());
                SessionManager.getInstance().putString("name", activity.currentUser.getName());
                SessionManager.getInstance().putString("email", activity.currentUser.getEmail());
                SessionManager.getInstance().putString("mobileNumber", activity.currentUser.getPhoneNumber());
                SessionManager.getInstance().putString("imageUrl", activity.currentUser.getImageUrl());

                // callingActivity is checked before callingFragment; when neither is set, the
                // login was a direct launch and the next screen depends on the saved city.
                if (activity.callingActivity != null) {
                    switch (activity.callingActivity) {
                        // For these five callers the login only returns RESULT_OK with its own
                        // intent, and the caller resumes once finish() runs. A callingActivity
                        // value not listed here sets no result and opens nothing, but the activity
                        // still finishes.
                        case "OrderService":
                            activity.setResult(Activity.RESULT_OK, activity.getIntent());
                            break;
                        case "AMC":
                            activity.setResult(Activity.RESULT_OK, activity.getIntent());
                            break;
                        case "AMC Subscribed":
                            activity.setResult(Activity.RESULT_OK, activity.getIntent());
                            break;
                        case "Audit Subscribed":
                            activity.setResult(Activity.RESULT_OK, activity.getIntent());
                            break;
                        case "Audit":
                            activity.setResult(Activity.RESULT_OK, activity.getIntent());
                            break;
                        // Registration and Logout open a new screen instead of returning a result;
                        // Registration goes straight to the dashboard when a city name is already
                        // saved.
                        case "Registration":
                            if (SessionManager.getInstance().getString("cityName", null) != null) {
                                activity.startActivity(new Intent(activity, DashboardActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, SelectedCityActivity.class));
                            }
                            break;
                        case "Logout":
                            activity.startActivity(new Intent(activity, SelectedCityActivity.class));
                            break;
                    }
                } else if (activity.callingFragment != null) {
                    Intent homeIntent;
                    // Each fragment caller gets a new intent whose "redirect_fragment" extra
                    // repeats the caller's name; for example, MyBookings returns redirect_fragment
                    // set to "MyBookings".
                    switch (activity.callingFragment) {
                        case "Home":
                            homeIntent = new Intent();
                            homeIntent.putExtra("redirect_fragment", "Home");
                            activity.setResult(Activity.RESULT_OK, homeIntent);
                            break;
                        case "MyDevices":
                            Intent myDevicesIntent = new Intent();
                            myDevicesIntent.putExtra("redirect_fragment", "MyDevices");
                            activity.setResult(Activity.RESULT_OK, myDevicesIntent);
                            break;
                        case "MyBookings":
                            Intent myBookingsIntent = new Intent();
                            myBookingsIntent.putExtra("redirect_fragment", "MyBookings");
                            activity.setResult(Activity.RESULT_OK, myBookingsIntent);
                            break;
                        case "Profile":
                            Intent profileIntent = new Intent();
                            profileIntent.putExtra("redirect_fragment", "Profile");
                            activity.setResult(Activity.RESULT_OK, profileIntent);
                            break;
                    }
                } else {
                    // With no caller, a saved cityName leads to the dashboard; otherwise the user
                    // goes to city selection.
                    if (SessionManager.getInstance().getString("cityName", null) != null) {
                        activity.startActivity(new Intent(activity, DashboardActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, SelectedCityActivity.class));
                    }
                }
                // finish() runs on every customer login whichever branch ran, and it delivers any
                // result set above.
                activity.finish();
            } else {
                // currentUser has already been set for the refused user, but nothing is saved to
                // the session.
                AppUtils.showMessage(activity, "You don't have permission to use this App.");
            }

        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "Success");
    }
}
