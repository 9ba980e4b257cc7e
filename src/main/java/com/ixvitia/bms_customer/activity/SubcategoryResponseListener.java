/*
 * Handles product subcategory replies for AddUpdateDeviceActivity, and each callback hides its
 * progress bar. An array reply is parsed, placed after a placeholder entry in the activity's
 * productSubcategories, and shown through populateSubcategorySpinner. A failure, or an object
 * reply with a "message" key, is shown as a message.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.ProductSubcategoryOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SubcategoryResponseListener implements ApiCallback {
  final AddUpdateDeviceActivity activity;
  
  SubcategoryResponseListener(AddUpdateDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String message) {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(AddUpdateDeviceActivity.TAG, "failure");
    AppUtils.showMessage(this.activity, message);
  }
  
  @Override
  public void onSuccessArray(JSONArray response) {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(AddUpdateDeviceActivity.TAG, "SuccessResponseArray");
    // SubcategoryListType supplies the element type, so Gson builds ProductSubcategoryOption
    // objects rather than untyped maps.
    List<ProductSubcategoryOption> list = new Gson().fromJson(response.toString(), new SubcategoryListType(this).getType());
    if (list != null) {
      // placeholder entry shown first in the spinner
      ProductSubcategoryOption productSubcategoryOption = new ProductSubcategoryOption();
      productSubcategoryOption.setId(0L);
      productSubcategoryOption.setName("Select Subcategory");
      // A new list replaces the old one, so repeated replies do not pile up entries. Two server
      // options give three spinner entries with the placeholder at position 0; an empty array
      // leaves the placeholder alone.
      this.activity.productSubcategories = new ArrayList<>();
      this.activity.productSubcategories.add(productSubcategoryOption);
      this.activity.productSubcategories.addAll(list);
      this.activity.populateSubcategorySpinner();
    }
  }
  
  @Override
  public void onSuccessObject(JSONObject response) {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(AddUpdateDeviceActivity.TAG, "SuccessObject");
    // Same "message" key check as elsewhere; other object replies are ignored.
    if (response.has("message")) {
      ErrorResponse errorResponse = (new Gson()).fromJson(response.toString(), ErrorResponse.class);
      AppUtils.showMessage(this.activity, errorResponse.getMessage());
    } 
  }
  
  @Override
  public void onSuccess() {
    this.activity.customProgressBar.setVisibility(View.GONE);
    Log.i(AddUpdateDeviceActivity.TAG, "Success");
  }
}
