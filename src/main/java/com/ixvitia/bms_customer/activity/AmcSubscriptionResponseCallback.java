/*
 * Handles the server reply to an AMC subscription request. Each outcome hides the progress bar
 * inside the activity's buy dialog. A plain success confirms the subscription and moves to
 * AmcSubscribedActivity; failures, and object replies with a message, show that text.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.ErrorResponse;

import com.google.gson.Gson;
import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class AmcSubscriptionResponseCallback implements ApiCallback {
    AmcSubscriptionResponseCallback(AmcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.buyAmcDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "Success");
        AppUtils.showMessage(activity, "Amc subscribed successfully!");
        // Calling finish after startActivity removes the AMC screen from the back stack, so going
        // back from the subscribed screen does not return to the purchase flow.
        activity.startActivity(new Intent(activity, AmcSubscribedActivity.class));
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.buyAmcDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "Failure");
        AppUtils.showMessage(activity, message);
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        activity.buyAmcDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        activity.buyAmcDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcActivity.TAG, "SuccessObject");

        // Only replies carrying a "message" key are shown; any other object reply is just logged.
        if(response.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, errorResponse.getMessage());
        }
    }

    final AmcActivity activity;
}
