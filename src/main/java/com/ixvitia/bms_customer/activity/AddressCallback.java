/*
 * Handles the outcome of an API request made from the address screen. Every callback hides the
 * activity's progress bar first. A failure, or an object body with a "message" key, is shown to
 * the user as text. An address body with a positive id is copied into the activity's selected
 * address, and then the date and time slot screen opens.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.Address2;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressCallback implements ApiCallback {
    final AddressActivity activity;

    AddressCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddressActivity.TAG, "Failure");
        AppUtils.showMessage(activity, msg);
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddressActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddressActivity.TAG, "SuccessObject");
        // A "message" key marks an error response
        if (object.has("message")) {
            ErrorResponse response = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, response.getMessage());
        } else {
            Address2 addressDetails = new Gson().fromJson(object.toString(), Address2.class);
            // A null id and an id of zero or less are both ignored without any message, so the
            // screen stays where it is. The null check comes first so the "> 0" comparison never
            // unboxes a null.
            if (addressDetails.getId() != null && addressDetails.getId() > 0) {
                // The id is stored before openDateTimeSlotScreen is called, so code run by that
                // call can read it from selectedAddress.
                activity.selectedAddress.setId(addressDetails.getId());
                activity.openDateTimeSlotScreen();
            }

        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddressActivity.TAG, "Success");
    }
}
