/*
 * Receives one page of subscribed audits for SubscriptionsFragment. Every callback hides the
 * progress bar; failures and object replies with "message" are shown to the user. A plain object
 * reply is parsed as an AuditItemPage and, only while subscribedAuditBtn is visible, its list,
 * page number and page count go into the fragment, which SubscriptionsAuditScrollListener then
 * reads to decide on the next page. Page 0 rebuilds the list through setupAuditList, later pages
 * append to auditAdapter, and an empty page swaps the list for a "none available" notice.
 */
package com.ixvitia.bms_customer.fragment;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.AuditItemPage;
import app.model.ErrorResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

class SubscriptionsAuditListHandler implements ApiCallback {
  final SubscriptionsFragment fragment;

  SubscriptionsAuditListHandler(SubscriptionsFragment fragment) {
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
      AuditItemPage auditItemPage = new Gson().fromJson(
              result.toString(), AuditItemPage.class);
      // Replies that arrive while the audit view is not active are parsed and then dropped without
      // touching any view or page field.
      if (fragment.subscribedAuditBtn.getVisibility() == View.VISIBLE) {
        if (auditItemPage.getAuditList() != null && !auditItemPage.getAuditList().isEmpty()) {
          if (fragment.noAmcAuditAvailableTV.getVisibility() == View.VISIBLE) {
            fragment.noAmcAuditAvailableTV.setVisibility(View.GONE);
          }
          fragment.auditRV.setVisibility(View.VISIBLE);
          // These three fields are the paging state: SubscriptionsAuditScrollListener compares
          // auditPage with auditTotalPages before asking for more.
          fragment.auditList = auditItemPage.getAuditList();
          fragment.auditPage = auditItemPage.getCurrentPage();
          fragment.auditTotalPages = auditItemPage.getTotalPages();
          // The first page sets up the list, later pages go to the existing adapter
          if (fragment.auditPage == 0) {
            fragment.setupAuditList();
          } else {
            // Relies on auditAdapter having been built by an earlier page-0 reply; later pages
            // only add rows to it.
            fragment.auditAdapter.addItems(fragment.auditList);
          }
        } else {
          // An empty or missing list on any page, even a later one, hides auditRV entirely and
          // shows the notice.
          if (fragment.auditRV.getVisibility() == View.VISIBLE) {
            fragment.auditRV.setVisibility(View.GONE);
          }
          fragment.noAmcAuditAvailableTV.setText("No Audit's available!");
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
