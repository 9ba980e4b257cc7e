/*
 * Receives the reply to the AMC category request for SubscriptionsFragment. Every callback first
 * hides the shared progress bar and logs which path ran. A failure string is shown to the user as
 * is, and an object reply is only checked for an error message. An array reply is parsed into the
 * fragment's amcCategories and shown through setupAmcCategories, but only while the AMC view is
 * active and the list holds entries.
 */
package com.ixvitia.bms_customer.fragment;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

class SubscriptionsAmcCategoryHandler implements ApiCallback {
  final SubscriptionsFragment fragment;

  SubscriptionsAmcCategoryHandler(SubscriptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess() {
    // Hidden on each of the four callbacks, so the spinner clears whichever way the request ends.
    fragment.customProgressBar.setVisibility(View.GONE);
    Log.i(SubscriptionsFragment.TAG, "Success");
  }

  @Override
  public void onFailure(String result) {
    fragment.customProgressBar.setVisibility(View.GONE);
    Log.i(SubscriptionsFragment.TAG, "Failure");
    AppUtils.showMessage(fragment.getActivity(), result);
  }

  @Override
  public void onSuccessObject(JSONObject result) {
    fragment.customProgressBar.setVisibility(View.GONE);
    Log.i(SubscriptionsFragment.TAG, "SuccessObject");
    // An object reply with a "message" key is treated as an error and shown to the user; any other
    // object is ignored.
    if (result.has("message")) {
      ErrorResponse errorResponse = new Gson().fromJson(
              result.toString(), ErrorResponse.class);
      AppUtils.showMessage(fragment.getActivity(), errorResponse.getMessage());
    }
  }

  @Override
  public void onSuccessArray(JSONArray result) {
    fragment.customProgressBar.setVisibility(View.GONE);
    Log.i(SubscriptionsFragment.TAG, "SuccessArray");
    Gson gson = new Gson();
    // A TypeToken subclass keeps the List element type that erasure drops; a plain List.class
    // would yield untyped maps.
    fragment.amcCategories = gson.fromJson(result.toString(),
            new AmcCategoryListTypeToken(this).getType());
    // An empty array, or a reply arriving while subscribedAmcBtn is not visible, still replaces
    // amcCategories but leaves amcCategoryRV untouched.
    if (fragment.subscribedAmcBtn.getVisibility() == View.VISIBLE && fragment.amcCategories != null && !fragment.amcCategories.isEmpty()) {
      fragment.amcCategoryRV.setVisibility(View.VISIBLE);
      fragment.setupAmcCategories();
    }
  }
}
