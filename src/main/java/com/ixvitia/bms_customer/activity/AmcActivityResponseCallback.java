/*
 * Handles the server reply to an AMC request made from AmcActivity. Every outcome first hides the
 * activity's progress bar. Failures, and object replies carrying a message, are shown to the user.
 * An object reply without a message is read as payment parameters, stored on the activity and used
 * to start the payment flow.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.ErrorResponse;
import app.model.PaymentParams;

import com.google.gson.Gson;
import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class AmcActivityResponseCallback implements ApiCallback {
    AmcActivityResponseCallback(AmcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "Success");
    }

    @Override
    public void onFailure(String message) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "failure");
        AppUtils.showMessage(activity, message);
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "SuccessResponseArray");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "SuccessObject");

        // A "message" key marks the object as an error reply, so it is parsed as ErrorResponse
        // instead of as payment data.
        if(response.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, errorResponse.getMessage());
        } else {
            activity.paytmOrder = new Gson().fromJson(response.toString(), PaymentParams.class);
            if(activity.paytmOrder != null)
                activity.startPaytmPayment();
        }
    }

    final AmcActivity activity;
}
