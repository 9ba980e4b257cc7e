/*
 * Handles the reply to the state request sent by BuyAuditDialogFragment and writes the result into
 * that fragment. Each callback first hides the fragment's progress bar. A JSON array becomes the
 * fragment's state list, led by a placeholder, and the state spinner is rebuilt. An object with a
 * "message" key is parsed as an ErrorResponse and its text shown.
 */
package com.ixvitia.bms_customer.fragment;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.State;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BuyAuditStateResponseHandler implements ApiCallback {
   final BuyAuditDialogFragment fragment;

   BuyAuditStateResponseHandler(BuyAuditDialogFragment fragment) {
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
      // The type token carries the State element type to Gson, which List.class alone could not.
      Type listType = new BuyAuditStateListTypeToken(this).getType();
      List<State> states = builder.fromJson(response.toString(), listType);
      // A null or empty result keeps the previous list and spinner.
      if (states != null && !states.isEmpty()) {
         fragment.states = new ArrayList<>();
         // The "Select State" entry with id 0 takes position 0, which the fragment's selectedState
         // treats as no choice.
         State state = new State();
         state.setId(0L);
         state.setName("Select State");
         fragment.states.add(state);
         fragment.states.addAll(states);
         fragment.setupStateSpinner();
      }
   }

   @Override
   public void onSuccessObject(JSONObject response) {
      fragment.customProgressBar.setVisibility(View.GONE);
      Log.i(BuyAuditDialogFragment.TAG, "SuccessObject");
      // Other objects only hide the progress bar.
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
