/*
 * Handles the reply to an order-cancel request from OrderCancelDialogFragment. Failures and
 * message objects are shown to the user, a plain success reports the PENDING status to the
 * fragment's listener, and failure, success and object replies then close the dialog through
 * hideDialog.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.Gson;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderCancelResponseCallback implements ApiCallback
{
    final OrderCancelDialogFragment fragment;
    
    OrderCancelResponseCallback(OrderCancelDialogFragment orderCancelDialogFragment) {
        this.fragment = orderCancelDialogFragment;
    }
    
    /**
     * Every path hides the progress bar first, so the spinner never stays visible
     * after a response.
     */
    @Override
    public void onFailure(final String message) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderCancelDialogFragment.TAG, "Failure");
        AppUtils.showMessage(this.fragment.getActivity(), message);
        this.fragment.hideDialog();
    }
    
    @Override
    public void onSuccess() {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderCancelDialogFragment.TAG, "Success");
        // The listener is told before hideDialog runs, so it receives the status even though the
        // dialog closes right after.
        this.fragment.listener.onStatusSelected("PENDING");
        this.fragment.hideDialog();
    }
    
    @Override
    public void onSuccessArray(final JSONArray jsonArray) {
        // An array reply only hides the progress bar and leaves the dialog open, unlike the other
        // three outcomes.
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderCancelDialogFragment.TAG, "SuccessArray");
    }
    
    @Override
    public void onSuccessObject(final JSONObject jsonObject) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderCancelDialogFragment.TAG, "SuccessObject");
        if (jsonObject.has("message")) {
            final ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
        }
        // The dialog is hidden whether or not the object carried a message.
        this.fragment.hideDialog();
    }
}
