/*
 * Handles the reply to the dashboard's request whose array result is parsed with Gson into the
 * activity's serviceCategories list. Every outcome first hides the activity's progress bar;
 * failure text and object replies carrying a message key are shown to the user, while an empty
 * success only logs.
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

class DashboardServiceCategoriesCallback implements ApiCallback {
  final DashboardActivity activity;

  DashboardServiceCategoriesCallback(DashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String error) {
    activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "Failure");
    AppUtils.showMessage(activity, error);
  }

  @Override
  public void onSuccessArray(JSONArray response) {
    activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "SuccessArray");
    // The array is turned back into text for Gson, and EntryListTypeToken supplies the generic
    // list type that a plain class literal cannot express.
    activity.serviceCategories = new Gson().fromJson(response.toString(), new EntryListTypeToken(this).getType());
    activity.homeFragment.setServices(activity.serviceCategories);
    // City details are requested only after the categories have arrived and been handed to the
    // home fragment, so a failed category request never triggers loadCityDetails.
    activity.loadCityDetails();
  }

  @Override
  public void onSuccessObject(JSONObject response) {
    activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "SuccessObject");
    // An object reply without a message key is ignored apart from hiding the progress bar.
    if (response.has("message")) {
      ErrorResponse errorResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
      AppUtils.showMessage(activity, errorResponse.getMessage());
    }
  }

  @Override
  public void onSuccess() {
    activity.customProgressBar.setVisibility(View.GONE);
    Log.i(DashboardActivity.TAG, "Success");
  }
}
