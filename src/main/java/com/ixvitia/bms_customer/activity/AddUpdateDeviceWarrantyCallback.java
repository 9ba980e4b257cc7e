/*
 * Handles the warranty-terms response for AddUpdateDeviceActivity. Each callback hides the
 * activity's progress bar, and failures show their error text. An object without a "message" key
 * is parsed by Gson into WarrantyTerms. The result is passed with the activity's current
 * purchaseDate to showWarrantyStatus. Array and bare-success responses are only logged.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;

import app.model.ErrorResponse;
import app.model.WarrantyTerms;

import org.json.JSONArray;
import org.json.JSONObject;

class AddUpdateDeviceWarrantyCallback implements ApiCallback {

    final AddUpdateDeviceActivity activity;

    AddUpdateDeviceWarrantyCallback(AddUpdateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errors) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "Failure");
        AppUtils.showMessage(this.activity, errors);
    }

    @Override
    public void onSuccess() {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "Success");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessResponseObject");
        // An object with a "message" key is treated as an error and shown instead of parsed.
        if (object.has("message")) {
            ErrorResponse error = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, error.getMessage());
        } else {
            WarrantyTerms warrantyTerms = new Gson().fromJson(
                object.toString(), WarrantyTerms.class
            );
            // A null parse result skips showWarrantyStatus, so whatever warranty status the
            // activity showed before stays on screen.
            if (warrantyTerms != null) {
                // The terms are applied to whatever purchaseDate holds when the response
                // arrives, not when it was requested.
                this.activity.showWarrantyStatus(this.activity.purchaseDate, warrantyTerms);
            }
        }
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        // Warranty terms are expected as one object, so an array response only hides the progress
        // bar and is logged.
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessResponseArray");
    }
}
