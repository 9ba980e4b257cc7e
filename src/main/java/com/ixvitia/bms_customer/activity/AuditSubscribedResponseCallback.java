/*
 * Applies paged audit-order responses to AuditSubscribedActivity. Each callback hides the progress
 * bar. An object without a "message" key is parsed into an AuditOrderPage. A non-empty list shows
 * the RecyclerView and hides the no-subscriptions text, and it stores the items, current page and
 * page count in the activity. The adapter is then built for page 0 or extended for later pages. A
 * null or empty list shows the no-subscriptions text instead.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;

import app.model.AuditOrderPage;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class AuditSubscribedResponseCallback implements ApiCallback {

    final AuditSubscribedActivity activity;

    AuditSubscribedResponseCallback(AuditSubscribedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errors) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditSubscribedActivity.TAG, "Failure");
        AppUtils.showMessage(this.activity, errors);
    }

    @Override
    public void onSuccess() {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditSubscribedActivity.TAG, "Success");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditSubscribedActivity.TAG, "SuccessObject");

        // An object with a "message" key is treated as an error response, not as a page.
        if (object.has("message")) {
            ErrorResponse error = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, error.getMessage());
        } else {
            AuditOrderPage auditOrderPage = new Gson().fromJson(
                object.toString(), AuditOrderPage.class
            );

            // A null list and an empty list take the same else branch, whichever page was
            // requested.
            if (auditOrderPage.getAuditList() != null && auditOrderPage.getAuditList().size() > 0) {
                this.activity.dontHaveSubscriptionsTitleTV.setVisibility(View.GONE);
                this.activity.subscribedAuditRV.setVisibility(View.VISIBLE);
                // subscriptions holds only this page's items, not everything loaded so far.
                this.activity.subscriptions = auditOrderPage.getAuditList();
                // The server's current page overwrites pageNumber. The scroll listener increments
                // it before each next fetch.
                this.activity.pageNumber = auditOrderPage.getCurrentPage();
                // totalPages holds the page count, which the scroll listener uses as the
                // paging limit.
                this.activity.totalPages = auditOrderPage.getTotalPages();
                // Page 0, including a pull-to-refresh reload, rebuilds the RecyclerView. Later
                // pages are appended through adapter.addItems, so the adapter must already exist
                // from an earlier page-0 response.
                if (this.activity.pageNumber == 0) {
                    this.activity.setupRecyclerView();
                } else {
                    this.activity.adapter.addItems(this.activity.subscriptions);
                }
            } else {
                this.activity.dontHaveSubscriptionsTitleTV.setVisibility(View.VISIBLE);
                this.activity.subscribedAuditRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        // Pages arrive as objects, so an array response only hides the progress bar and is logged.
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AuditSubscribedActivity.TAG, "SuccessArray");
    }
}
