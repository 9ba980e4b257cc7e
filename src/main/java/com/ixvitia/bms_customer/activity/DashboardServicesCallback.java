/*
 * Loads the list of available services into the dashboard activity. A JSON array reply is
 * deserialized with Gson into a List<ServiceItem2> and stored in availableServices, replacing any
 * earlier list. Transport failures and error objects carrying "message" are shown through
 * AppUtils.showMessage. Each of the four callbacks first hides the activity's shared progress bar.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class DashboardServicesCallback implements ApiCallback
{
    final DashboardActivity activity;
    
    DashboardServicesCallback(final DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(final String errorMessage) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        AppUtils.showMessage(this.activity, errorMessage);
    }
    
    @Override
    public void onSuccess() {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Success");
    }
    
    @Override
    public void onSuccessArray(final JSONArray response) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessArray");
        // ServiceListTypeToken supplies the full generic list type. With a raw List.class, Gson
        // would build maps instead of ServiceItem2 elements.
        this.activity.availableServices = new Gson().fromJson(response.toString(), new ServiceListTypeToken(this).getType());
    }
    
    @Override
    public void onSuccessObject(final JSONObject response) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessObject");
        final Gson gson = new Gson();
        // Only error objects are handled here; the list itself arrives through onSuccessArray.
        if (response.has("message")) {
            final ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, errorResponse.getMessage());
        }
    }
}
