/*
 * Handles the reply to a password-reset request from the login activity, and every outcome hides
 * the progress bar. Success swaps the forgot-password panel for the reset panel, tells the user an
 * OTP was sent and starts the OTP timer. Failure re-enables the password login button and shows
 * the server message.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginPasswordResetCallback implements ApiCallback {
    LoginPasswordResetCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "Success");
        activity.forgotPasswordRL.setVisibility(View.GONE);
        activity.resetPasswordRL.setVisibility(View.VISIBLE);
        AppUtils.showMessage(activity, "OTP successfully sent to your mobile number. Please check your message!");
        activity.startForgotPasswordOtpTimer();
    }

    @Override
    public void onFailure(String message) {
        activity.passwordLoginButton.setEnabled(true);
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "Failure");
        AppUtils.showMessage(activity, message);
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "SuccessObject");
    }

    final LoginActivity activity;
}
