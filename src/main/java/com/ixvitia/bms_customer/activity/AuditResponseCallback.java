/*
 * Handles the reply to the audit payment order request. A body that is not an error is parsed into
 * payment parameters, stored on the audit activity, and used to start the Paytm payment. Error
 * bodies and failures are shown as messages. Every callback first hides the progress bar.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.PaymentParams;

import org.json.JSONArray;
import org.json.JSONObject;

class AuditResponseCallback implements ApiCallback {

    final AuditActivity activity;

    AuditResponseCallback(AuditActivity responseCallback) {
        activity = responseCallback;
    }

    @Override
    public void onFailure(String error) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "failure");
        AppUtils.showMessage(activity, error);
    }

    @Override
    public void onSuccessArray(JSONArray arrayObject) {
        // Array and empty replies only hide the progress bar; no payment is started.
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "SuccessResponseArray");
    }

    @Override
    public void onSuccessObject(JSONObject jsonObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "SuccessObject");
        // A body with a "message" key is an error; otherwise it is parsed as PaymentParams.
        if (jsonObject.has("message")) {
            ErrorResponse params = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, params.getMessage());
        } else {
            // The parsed order is stored on the activity before startPaytmPayment is called, so
            // the activity already holds it when the payment starts.
            activity.paymentOrder = new Gson().fromJson(jsonObject.toString(), PaymentParams.class);
            if (activity.paymentOrder != null) {
                activity.startPaytmPayment();
            }
        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "Success");
    }
}
