/*
 * Handles the reply to a service search for DashboardActivity. Each callback hides the activity's
 * progress bar. An array reply becomes the activity's servicesList and goes to homeFragment; an
 * object reply with a "message" key is shown as an error.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the service search matches and passes them to the home fragment as suggestions.
 */
class DashboardServiceSearchCallback implements ApiCallback {
  final DashboardActivity activity;
  
  DashboardServiceSearchCallback(DashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String message) {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "Failure");
    AppUtils.showMessage(this.activity, message);
  }
  
  @Override
  public void onSuccessArray(JSONArray response) {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "SuccessResponseArray");
    // ServiceListType supplies the full List<ServiceItem2> type; List.class alone would lose the
    // element type. An empty array yields an empty list, which is still passed to the fragment.
    this.activity.servicesList = new Gson().fromJson(response.toString(), new ServiceListType(this).getType());
    this.activity.homeFragment.setServiceSuggestions(this.activity.servicesList);
  }
  
  @Override
  public void onSuccessObject(JSONObject response) {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "SuccessResponseObject");
    // Object replies without a "message" key are ignored.
    if (response.has("message")) {
      ErrorResponse errorResponse = (new Gson()).fromJson(response.toString(), ErrorResponse.class);
      AppUtils.showMessage(this.activity, errorResponse.getMessage());
    } 
  }
  
  @Override
  public void onSuccess() {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "Success");
  }
}
