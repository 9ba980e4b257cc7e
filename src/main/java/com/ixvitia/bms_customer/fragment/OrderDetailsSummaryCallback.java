/*
 * Turns the order-summary API reply into payment parameters and starts the payment transaction.
 * Every outcome hides the progress bar, where visibility 8 is View.GONE; failures and message
 * objects are shown to the user, and any other object is parsed into fragment.paytmOrder before
 * startPaytmTransaction is called.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.Gson;
import android.util.Log;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.PaymentParams;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderDetailsSummaryCallback implements ApiCallback
{
    final OrderDetailsInfoDialogFragment fragment;
    
    OrderDetailsSummaryCallback(OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    @Override
    public void onFailure(final String s) {
        this.fragment.customProgressBar.setVisibility(8);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "Failure");
        AppUtils.showMessage(this.fragment.getActivity(), s);
    }
    
    @Override
    public void onSuccess() {
        this.fragment.customProgressBar.setVisibility(8);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "Success");
    }
    
    @Override
    public void onSuccessArray(final JSONArray jsonArray) {
        this.fragment.customProgressBar.setVisibility(8);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "SuccessArray");
    }
    
    @Override
    public void onSuccessObject(final JSONObject jsonObject) {
        this.fragment.customProgressBar.setVisibility(8);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "SuccessObject");
        // A message key marks an error body, so the transaction is not started and paytmOrder
        // keeps its old value.
        if (jsonObject.has("message")) {
            final ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
            return;
        }
        final OrderDetailsInfoDialogFragment fragment = this.fragment;
        // startPaytmTransaction takes no arguments, so the parameters are stored on the fragment
        // before the call; a null parse skips the call.
        fragment.paytmOrder = new Gson().fromJson(jsonObject.toString(), PaymentParams.class);
        if (this.fragment.paytmOrder != null) {
            this.fragment.startPaytmTransaction();
        }
    }
}
