/*
 * Receives the reply to a warranty lookup for one device and hands the parsed terms, together with
 * the device info captured at construction, to the dashboard's checkWarranty. Each outcome hides
 * the progress bar first; failure text and message replies are shown to the user, while array and
 * empty replies only log.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;

import app.model.DeviceInfo;
import app.model.ErrorResponse;
import app.model.WarrantyTerms;

import org.json.JSONArray;
import org.json.JSONObject;

class DashboardWarrantyCallback implements ApiCallback {
  final DashboardActivity dashboardActivity;

  /**
   * Device the request was made for, carried here so the reply can be paired with it without
   * looking it up again.
   */
  final DeviceInfo requestData;

  DashboardWarrantyCallback(DashboardActivity dashboardActivity, DeviceInfo requestData) {
    this.dashboardActivity = dashboardActivity;
    this.requestData = requestData;
  }

  @Override
  public void onFailure(String error) {
    dashboardActivity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "Failure");
    AppUtils.showMessage(dashboardActivity, error);
  }

  @Override
  public void onSuccessArray(JSONArray response) {
    dashboardActivity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "SuccessResponseArray");
  }

  @Override
  public void onSuccessObject(JSONObject response) {
    dashboardActivity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "SuccessResponseObject");
    // A reply with a "message" key is treated as an error.
    if (response.has("message")) {
      ErrorResponse errorResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
      AppUtils.showMessage(dashboardActivity, errorResponse.getMessage());
    } else {
      // Any other object is read as warranty terms; the null check skips checkWarranty when Gson
      // produces no object.
      WarrantyTerms warrantyTerms = new Gson().fromJson(response.toString(), WarrantyTerms.class);
      if (warrantyTerms != null) {
        dashboardActivity.checkWarranty(requestData, warrantyTerms);
      }
    }
  }

  @Override
  public void onSuccess() {
    dashboardActivity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "Success");
  }
}
