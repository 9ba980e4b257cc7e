/*
 * Receives the payment SDK's transaction events for OrderDetailsInfoDialogFragment and turns them
 * into payment-status updates or user messages. A completed transaction's Bundle is copied into a
 * JSONObject, its STATUS is mapped to SUCCESS, FAILURE, PENDING or OPEN, and the parsed
 * PaymentResponse is stored in fragment.paytmTransaction before updatePaymentStatus is called. A
 * back-press cancel and a client authentication failure report CANCELLED, while page-load errors,
 * UI errors, cancel events and network loss only show a message.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.Gson;
import android.os.Bundle;
import android.util.Log;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.PaymentResponse;

import org.json.JSONException;
import org.json.JSONObject;

class PaytmPaymentCallback implements com.paytm.pgsdk.PaytmPaymentTransactionCallback
{
    final OrderDetailsInfoDialogFragment fragment;
    
    PaytmPaymentCallback(OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    @Override
    public void onBackPressedCancelTransaction() {
        this.fragment.updatePaymentStatus("CANCELLED");
        AppUtils.showMessage(this.fragment.getActivity(), "Your transaction canceled");
    }
    
    @Override
    public void onErrorLoadingWebPage(final int n, final String s, final String s2) {
        AppUtils.showMessage(this.fragment.getActivity(), s);
    }
    
    @Override
    public void onTransactionResponse(final Bundle bundle) {
        Log.e("PaytmResponse", "Success" + bundle.toString());
        // Bundle entries are copied one by one; a value that JSONObject.put rejects throws
        // JSONException, which is swallowed, so that key is left out.
        final JSONObject jsonObject = new JSONObject();
        for (final String s : bundle.keySet()) {
            try {
                jsonObject.put(s, bundle.get(s));
            }
            catch (JSONException ex2) {}
        }
        try {
            Log.d("PaytmResponse", jsonObject.toString());
            // TXN_SUCCESS maps to SUCCESS and TXN_FAILURE to FAILURE, PENDING and OPEN pass
            // through unchanged, and any other value falls through every branch with nothing
            // stored.
            if (jsonObject.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                Log.d("PayLoad", "SUCCESS");
                this.fragment.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                this.fragment.updatePaymentStatus("SUCCESS");
            }
            else if (jsonObject.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
                Log.d("PayLoad", "FAIL");
                this.fragment.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                this.fragment.updatePaymentStatus("FAILURE");
            }
            else if (jsonObject.getString("STATUS").equalsIgnoreCase("PENDING")) {
                Log.d("PayLoad", "PENDING");
                this.fragment.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                this.fragment.updatePaymentStatus("PENDING");
            }
            else if (jsonObject.getString("STATUS").equalsIgnoreCase("OPEN")) {
                Log.d("PayLoad", "OPEN");
                this.fragment.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                this.fragment.updatePaymentStatus("OPEN");
            }
        }
        catch (JSONException ex) {
            // Reached when STATUS is missing; the result is logged but never reported to the
            // fragment.
            ex.printStackTrace();
        }
    }
    
    @Override
    public void someUIErrorOccurred(final String s) {
        AppUtils.showMessage(this.fragment.getActivity(), s);
    }
    
    @Override
    public void onTransactionCancel(final String s, final Bundle bundle) {
        // Cancel events only show the SDK's message and do not call updatePaymentStatus, unlike
        // onBackPressedCancelTransaction.
        Log.e("PaytmResponse", "Fail" + bundle.toString());
        AppUtils.showMessage(this.fragment.getActivity(), s);
    }
    
    @Override
    public void networkNotAvailable() {
        AppUtils.showMessage(this.fragment.getActivity(), "Network not available");
    }
    
    @Override
    public void clientAuthenticationFailed(final String s) {
        this.fragment.updatePaymentStatus("CANCELLED");
        AppUtils.showMessage(this.fragment.getActivity(), "Bad Credentials");
    }
}
