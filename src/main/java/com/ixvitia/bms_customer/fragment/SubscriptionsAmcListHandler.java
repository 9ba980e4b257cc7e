/*
 * Receives one page of subscribed AMC plans for SubscriptionsFragment. Every callback hides the
 * progress bar; failures and object replies with "message" are shown to the user. A plain object
 * reply is parsed as an AmcPlanPage and, only while subscribedAmcBtn is visible, its list, page
 * number and page count go into the fragment, which SubscriptionsAmcScrollListener then reads to
 * decide on the next page. Page 0 rebuilds the list through setupAmcList, later pages append to
 * amcAdapter, and an empty page swaps the list for a "none available" notice.
 */
package com.ixvitia.bms_customer.fragment;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.AmcPlanPage;
import app.model.ErrorResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

class SubscriptionsAmcListHandler implements ApiCallback {
  final SubscriptionsFragment fragment;

  SubscriptionsAmcListHandler(SubscriptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess() {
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
    // A reply with a "message" key is taken as an error.
    if (result.has("message")) {
      ErrorResponse errorResponse = new Gson().fromJson(
              result.toString(), ErrorResponse.class);
      AppUtils.showMessage(fragment.getActivity(), errorResponse.getMessage());
    } else {
      // Parsed only after the "message" check, so error bodies are never read as a page.
      AmcPlanPage amcPlanPage = new Gson().fromJson(
              result.toString(), AmcPlanPage.class);
      // Replies that arrive while the AMC view is not active are parsed and then dropped without
      // touching any view or page field.
      if (fragment.subscribedAmcBtn.getVisibility() == View.VISIBLE) {
        if (amcPlanPage.getAmcList() != null && !amcPlanPage.getAmcList().isEmpty()) {
          if (fragment.noAmcAuditAvailableTV.getVisibility() == View.VISIBLE) {
            fragment.noAmcAuditAvailableTV.setVisibility(View.GONE);
          }
          fragment.amcRV.setVisibility(View.VISIBLE);
          // These three fields are the paging state: SubscriptionsAmcScrollListener compares
          // amcPage with amcTotalPages before asking for more.
          fragment.amcList = amcPlanPage.getAmcList();
          fragment.amcPage = amcPlanPage.getCurrentPage();
          fragment.amcTotalPages = amcPlanPage.getTotalPages();
          // The first page sets up the list, later pages go to the existing adapter
          if (fragment.amcPage == 0) {
            fragment.setupAmcList();
          } else {
            // Relies on amcAdapter having been built by an earlier page-0 reply; later pages only
            // add rows to it.
            fragment.amcAdapter.addItems(fragment.amcList);
          }
        } else {
          // An empty or missing list on any page, even a later one, hides amcRV entirely and shows
          // the notice.
          if (fragment.amcRV.getVisibility() == View.VISIBLE) {
            fragment.amcRV.setVisibility(View.GONE);
          }
          fragment.noAmcAuditAvailableTV.setText("No AMC's available!");
          fragment.noAmcAuditAvailableTV.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override
  public void onSuccessArray(JSONArray result) {
    // Array replies carry nothing this handler uses; they only end the spinner.
    fragment.customProgressBar.setVisibility(View.GONE);
    Log.i(SubscriptionsFragment.TAG, "SuccessArray");
  }
}
