/*
 * Handles the audit-subscription request started from AuditActivity's buy dialog. Each callback
 * hides the progress bar inside the activity's buyAuditDialog rather than one on the activity, so
 * that dialog must still exist when the response arrives. A plain success shows a confirmation,
 * opens AuditSubscribedActivity and finishes AuditActivity. Failures, and objects carrying
 * "message", show their error text. Arrays and other objects are only logged.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;

import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class AuditSubscribeCallback implements ApiCallback {

    final AuditActivity activity;

    AuditSubscribeCallback(AuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errors) {
        // The dereference of buyAuditDialog throws if the dialog field is null when the response
        // arrives.
        this.activity.buyAuditDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "Failure");
        AppUtils.showMessage(this.activity, errors);
    }

    @Override
    public void onSuccess() {
        this.activity.buyAuditDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "Success");
        AppUtils.showMessage(this.activity,  "Audit subscribed successfully!");
        this.activity.startActivity(new Intent(this.activity, AuditSubscribedActivity.class));
        // finish closes only AuditActivity, so earlier screens stay in the back stack beneath the
        // subscribed list.
        this.activity.finish();
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.activity.buyAuditDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "SuccessObject");
        // An object with a "message" key is treated as an error response and shown; other objects
        // are ignored.
        if (object.has("message")) {
            ErrorResponse error = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, error.getMessage());
        }
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        this.activity.buyAuditDialog.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditActivity.TAG, "SuccessArray");
    }
}
