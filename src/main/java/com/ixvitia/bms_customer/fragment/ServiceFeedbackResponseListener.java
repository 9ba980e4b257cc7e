/*
 * Receives the result of a feedback submission and updates the dialog that sent it. Every callback
 * hides the progress bar and logs. Failure and plain success show a message and slide the dialog
 * out. An object reply closes the dialog only when it carries a "message" key, and an array reply
 * always leaves it open.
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

class ServiceFeedbackResponseListener implements ApiCallback {

    final ServiceFeedbackDialogFragment fragment;

    ServiceFeedbackResponseListener(ServiceFeedbackDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        // Failure shows the text passed in and then runs the dismiss animation.
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ServiceFeedbackDialogFragment.TAG, "Failure");
        AppUtils.showMessage(this.fragment.getActivity(), message);
        this.fragment.dismissWithAnimation();
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ServiceFeedbackDialogFragment.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ServiceFeedbackDialogFragment.TAG, "Success");
        // Only a reply with a "message" key is read into ErrorResponse, shown and followed by
        // dismissal; any other object just hides the spinner and keeps the dialog on screen.
        if (object.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
            this.fragment.dismissWithAnimation();
        }
    }

    @Override
    public void onSuccess() {
        // Here the message is shown before the spinner is hidden; the dialog is then dismissed
        // with its slide-out.
        AppUtils.showMessage(this.fragment.getActivity(), "Thanks you for taking time out to provide feedback.");
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(ServiceFeedbackDialogFragment.TAG, "Success");
        this.fragment.dismissWithAnimation();
    }
}
