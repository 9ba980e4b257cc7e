/*
 * Receives the result of a subscriptions page request and writes it into the AMC subscribed
 * activity's fields and views. Every callback first hides the progress bar, and only an object
 * body changes the list. An error body is shown as a message. A page with items replaces the
 * activity's list and page counters, and an empty page swaps the list for the no-subscriptions
 * title.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.AmcOrderPage;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class AmcSubscribedResponseCallback implements ApiCallback {
    final AmcSubscribedActivity activity;

    AmcSubscribedResponseCallback(AmcSubscribedActivity callbackListener) {
        activity = callbackListener;
    }

    @Override
    public void onFailure(String error) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcSubscribedActivity.TAG, "Failure");
        AppUtils.showMessage(activity, error);
    }

    @Override
    public void onSuccessArray(JSONArray arrayObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcSubscribedActivity.TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject jsonObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcSubscribedActivity.TAG, "SuccessObject");
        // A body with a "message" key is treated as an error; anything else is parsed as an
        // AmcOrderPage.
        if (jsonObject.has("message")) {
            ErrorResponse params = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, params.getMessage());
        } else {
            AmcOrderPage amcPage = new Gson().fromJson(jsonObject.toString(), AmcOrderPage.class);
            // A null list and an empty list are both treated as having no subscriptions.
            if (amcPage.getAmcList() != null && amcPage.getAmcList().size() > 0) {
                activity.dontHaveSubscriptionsTitleTV.setVisibility(View.GONE);
                activity.subscribedAmcRV.setVisibility(View.VISIBLE);
                activity.amcSubscriptions = amcPage.getAmcList();
                // The scroll listener reads these page counters to decide whether it may request
                // the next page.
                activity.pageNumber = amcPage.getCurrentPage();
                activity.totalPages = amcPage.getTotalPages();
                // Page 0 is a first or refreshed load, so the recycler view is built again; later
                // pages hand the new items to the existing adapter.
                if (activity.pageNumber == 0) {
                    activity.setupRecyclerView();
                } else {
                    activity.subscriptionAdapter.updateItems(activity.amcSubscriptions);
                }

            } else {
                // This branch is also reached when a later page comes back empty, and it hides the
                // list.
                activity.dontHaveSubscriptionsTitleTV.setVisibility(View.VISIBLE);
                activity.subscribedAmcRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess() {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AmcSubscribedActivity.TAG, "Success");
    }
}
