/*
 * Handles the reply to an OTP send request from the login screen. An empty success locks the
 * mobile number field, enables and focuses the OTP entry, hides the get-OTP control and starts the
 * resend countdown. An object with a "message" key is shown as an error.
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

class OtpSendResponseCallback implements ApiCallback {

    final LoginActivity activity;

    OtpSendResponseCallback(LoginActivity callbackListener) {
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
        // An object without a "message" key only hides the progress bar, and the OTP entry stays
        // locked.
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "SuccessObject");
        // A body with a "message" key is read as an error and its message shown.
        if (jsonObject.has("message")) {
            ErrorResponse params = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, params.getMessage());
        }
    }

    @Override
    public void onSuccess() {
        AppUtils.showMessage(activity, "OTP sent successful! Please check your SMS and enter valid OTP.");
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "Success");
        activity.mobileNumberTiet.setEnabled(false);
        // The OTP field is enabled before focus is requested, because a disabled view cannot take
        // focus.
        activity.mOtpViewET.setEnabled(true);
        activity.mOtpViewET.requestFocus();
        if (activity.getOtpTV.getVisibility() == View.VISIBLE)
            activity.getOtpTV.setVisibility(View.GONE);
        activity.startOtpTimer();
    }
}
