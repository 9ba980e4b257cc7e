/*
 * Handles the reply to a password reset request. An empty success closes the reset panel, shows
 * the login panel and confirms the update. A failure shows its error text, and object or array
 * replies only hide the progress bar.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class PasswordResetResponseCallback implements ApiCallback {
    final LoginActivity activity;

    PasswordResetResponseCallback(LoginActivity callbackListener) {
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
        // An object reply, even one carrying a "message" key, leaves the reset panel open and
        // shows nothing.
        Log.i(LoginActivity.TAG, "SuccessObject");
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(LoginActivity.TAG, "Success");
        // The panels switch only on this empty success.
        activity.resetPasswordRL.setVisibility(View.GONE);
        activity.loginRL.setVisibility(View.VISIBLE);
        AppUtils.showMessage(activity, "Password updated successfully!");
    }

}
