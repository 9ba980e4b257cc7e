/*
 * Loads one service order into OrderDetailsInfoDialogFragment from an API reply. Each outcome
 * hides the progress bar; failures and objects holding a message are shown as text, while any
 * other object is parsed into fragment.order and bound to the views through bindOrderDetails.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.Gson;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.ServiceOrder;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderDetailsInfoCallback implements ApiCallback
{
    final OrderDetailsInfoDialogFragment fragment;
    
    OrderDetailsInfoCallback(OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    @Override
    public void onFailure(final String message) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "Failure");
        AppUtils.showMessage(this.fragment.getActivity(), message);
    }
    
    @Override
    public void onSuccess() {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "Success");
    }
    
    @Override
    public void onSuccessArray(final JSONArray jsonArray) {
        // An array reply is not parsed; only the progress bar is hidden.
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "SuccessArray");
    }
    
    @Override
    public void onSuccessObject(final JSONObject jsonObject) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(OrderDetailsInfoDialogFragment.TAG, "SuccessObject");
        // A message key marks an error body, so parsing stops here and fragment.order keeps its
        // previous value.
        if (jsonObject.has("message")) {
            final ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
            return;
        }
        // fragment.order is replaced before the null check, so a null parse clears it and skips
        // binding.
        this.fragment.order = new Gson().fromJson(jsonObject.toString(), ServiceOrder.class);
        if (this.fragment.order != null) {
            this.fragment.bindOrderDetails();
        }
    }
}
