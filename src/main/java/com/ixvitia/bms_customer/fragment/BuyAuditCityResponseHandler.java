/*
 * Handles the reply to the city request sent by BuyAuditDialogFragment and writes its results
 * straight into that fragment. Every callback hides the fragment's progress bar first, whatever
 * the outcome. A JSON array becomes the fragment's city list, headed by a placeholder, and the
 * city spinner is rebuilt. An object with a "message" key is parsed as an ErrorResponse and shown
 * to the user.
 */
package com.ixvitia.bms_customer.fragment;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.City;
import app.model.ErrorResponse;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BuyAuditCityResponseHandler implements ApiCallback {
   final BuyAuditDialogFragment fragment;

   BuyAuditCityResponseHandler(BuyAuditDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(String message) {
      fragment.customProgressBar.setVisibility(View.GONE);
      Log.i(BuyAuditDialogFragment.TAG, "failure");
      AppUtils.showMessage(fragment.getActivity(), message);
   }

   @Override
   public void onSuccessArray(JSONArray response) {
      fragment.customProgressBar.setVisibility(View.GONE);
      Log.i(BuyAuditDialogFragment.TAG, "SuccessResponseArray");
      Gson builder = new Gson();
      // The type token keeps the City element type, which a plain List.class would lose.
      Type listType = new BuyAuditCityListTypeToken(this).getType();
      List<City> cities = builder.fromJson(response.toString(), listType);
      // A null or empty result leaves the fragment's list and spinner as they were.
      if (cities != null && !cities.isEmpty()) {
         fragment.cities = new ArrayList<>();
         // This "Select City" entry with id 0 sits at position 0, a position the fragment's
         // selectedCity never takes as a real city.
         City city = new City();
         city.setId(0L);
         city.setName("Select City");
         fragment.cities.add(city);
         fragment.cities.addAll(cities);
         fragment.setupCitySpinner();
      }
   }

   @Override
   public void onSuccessObject(JSONObject response) {
      fragment.customProgressBar.setVisibility(View.GONE);
      Log.i(BuyAuditDialogFragment.TAG, "SuccessObject");
      // Any other object only hides the progress bar.
      if (response.has("message")) {
         ErrorResponse errResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
         AppUtils.showMessage(fragment.getActivity(), errResponse.getMessage());
      }
   }

   @Override
   public void onSuccess() {
      fragment.customProgressBar.setVisibility(View.GONE);
      Log.i(BuyAuditDialogFragment.TAG, "Success");
   }
}
