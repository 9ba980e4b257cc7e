/*
 * Handles the reply to a payment-status update for OrderDetailsInfoDialogFragment, with the status
 * string fixed when the callback is built. Every outcome hides the progress bar; failures and
 * message objects are shown to the user, and a success reply for the SUCCESS status clears the
 * payment controls and starts the animated dismissal.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.Gson;
import android.util.Log;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderDetailsPaymentStatusCallback implements ApiCallback
{
    final OrderDetailsInfoDialogFragment fragment;
    
    /**
     * Compared case-insensitively in onSuccess; any value other than SUCCESS leaves the dialog as
     * it was.
     */
    final String status;
    
    OrderDetailsPaymentStatusCallback(OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment, String status) {
        this.fragment = orderDetailsInfoDialogFragment;
        this.status = status;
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
        if (this.status.equalsIgnoreCase("SUCCESS")) {
            Log.i(OrderDetailsInfoDialogFragment.TAG, "Success");
            // Visibility 8 is View.GONE and 4 is View.INVISIBLE, so the pay button and promocode
            // messages collapse while the promocode prompt, field and apply button keep their
            // space but disappear.
            this.fragment.payNowBtnTV.setVisibility(8);
            this.fragment.havePromocodeTV.setVisibility(4);
            this.fragment.promocodeET.setVisibility(4);
            this.fragment.promocodeApplyBtnTV.setVisibility(4);
            this.fragment.promocodeSuccessMsgTV.setVisibility(8);
            this.fragment.promocodeFailureMsgTV.setVisibility(8);
            this.fragment.dismissAnimated();
        }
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
        if (jsonObject.has("message")) {
            final ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
        }
    }
}
