/*
 * Handles the Retrofit reply to the device registration call made from the login screen. Every
 * handled outcome is only logged: a success body, an error status carrying a JSON message, any
 * other status, or a transport failure. Afterwards it opens the dashboard and finishes the login
 * activity, so registration does not hold up sign-in.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.util.Log;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceRegistrationCallback implements Callback<ResponseBody> {
    final LoginActivity activity;

    DeviceRegistrationCallback(LoginActivity callbackListener) {
        activity = callbackListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            if (!response.isSuccessful()) {
                System.out.println(response.errorBody());
            } else {
                try {
                    // The body is read once as a string; a null body makes requireNonNull throw a
                    // NullPointerException.
                    String res = Objects.requireNonNull(response.body()).string();

                    JSONObject jsonObject = new JSONObject(res);

                    // A reply without a "message" key throws JSONException, which is caught below,
                    // so nothing is logged.
                    Log.e("LoginActivityFCMInfo", "Device Registration response : " + jsonObject.get("message").toString());

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (response.code() == 400) {
            try {
                // Any failure here, such as a missing error body or a missing "message" key, is
                // caught and printed.
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Log.d("LoginActivityFCMInfo", "Device Registration Error : " + jsonError.get("message").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.code() == 403) {
            try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Log.d("LoginActivityFCMInfo", "Device Registration Error : " + jsonError.get("message").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.code() == 404) {
            try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Log.d("LoginActivityFCMInfo", "Device Registration Error : " + jsonError.get("message").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.code() == 409) {
            try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Log.d("LoginActivityFCMInfo", "Device Registration Error : " + jsonError.get("message").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.code() == 500) {
            try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Log.d("LoginActivityFCMInfo", "Device Registration Error : " + jsonError.get("message").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other status logs a generic failure without reading the body.
            Log.d("LoginActivityFCMInfo", "Device Registration Error : Failed");
        }
        // Navigation follows every status branch, so the user reaches the dashboard whether or not
        // registration succeeded.
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure, such as no network, also continues to the dashboard.
        t.printStackTrace();
        Log.d("LoginActivityFCMInfo", "Device Registration : " + t.getMessage());
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
