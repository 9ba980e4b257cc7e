/*
 * Turns the reply to a service-order list request into calls on the dashboard's
 * myBookingsFragment, so that fragment must already exist when the reply arrives. Each of the four
 * callbacks first hides the activity's shared progress bar, so the bar is cleared whichever path
 * runs. Error objects reach the fragment whole through showError. Any other object is parsed as a
 * ServiceOrderPage and passed to onOrdersLoaded. Empty or array successes are only logged.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.ServiceOrderPage;

import org.json.JSONArray;
import org.json.JSONObject;

class DashboardOrdersCallback implements ApiCallback
{
    final DashboardActivity activity;
    
    DashboardOrdersCallback(final DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(final String errorMessage) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "Failure");
        // A transport failure carries only text, so it goes to showToast instead of showError,
        // which expects a parsed ErrorResponse.
        this.activity.myBookingsFragment.showToast(errorMessage);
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
    }
    
    @Override
    public void onSuccessObject(final JSONObject response) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(DashboardActivity.TAG, "SuccessObject");
        final Gson gson = new Gson();
        // Responses with a "message" key are parsed as ErrorResponse; anything else is parsed as a
        // ServiceOrderPage.
        if (response.has("message")) {
            final ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            this.activity.myBookingsFragment.showError(errorResponse);
        }
        else {
            final ServiceOrderPage serviceOrderPage = gson.fromJson(response.toString(), ServiceOrderPage.class);
            if (serviceOrderPage != null) {
                this.activity.myBookingsFragment.onOrdersLoaded(serviceOrderPage);
            }
        }
    }
}
