/*
 * Receives the outcome of a change-password request and updates the dialog that sent it. Every
 * callback first hides the fragment's progress bar and logs which path ran. Failure, an object
 * reply and a plain success each show a message and then slide the dialog out with
 * dismissWithAnimation. An array reply only hides the spinner and leaves the dialog open.
 */
package com.ixvitia.bms_customer.fragment;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.ErrorResponse;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class ChangePasswordResponseListener implements ApiCallback {

    final ChangePasswordDialogFragment fragment;

    ChangePasswordResponseListener(ChangePasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ChangePasswordDialogFragment.TAG, "Failure");
        AppUtils.showMessage(this.fragment.getActivity(), message);
        this.fragment.dismissWithAnimation();
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ChangePasswordDialogFragment.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ChangePasswordDialogFragment.TAG, "SuccessObject");
        // A reply object carrying a "message" key is read into ErrorResponse through Gson and its
        // text is shown; without that key nothing is shown, but the dialog is still dismissed
        // below.
        if (object.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
        }

        this.fragment.dismissWithAnimation();
    }

    @Override
    public void onSuccess() {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ChangePasswordDialogFragment.TAG, "Success");
        AppUtils.showMessage(this.fragment.getActivity(), "Password updated successfully!");
        this.fragment.dismissWithAnimation();
    }
}
