/*
 * Receives Paytm SDK events for an audit payment and turns them into a status passed to the audit
 * activity's submitPayment. A transaction response is copied key by key into a JSON object and
 * parsed into the activity's paytmResponse. Its STATUS is then mapped to SUCCESS, FAILURE, PENDING
 * or OPEN. A back-press cancel and a failed client authentication submit CANCELLED. Page-load, UI,
 * network and in-SDK cancel events only show a message.
 */
package com.ixvitia.bms_customer.activity;

import android.os.Bundle;
import android.util.Log;

import com.ixvitia.bms_customer.utils.AppUtils;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import com.google.gson.Gson;
import app.model.PaymentResponse;

import org.json.JSONException;
import org.json.JSONObject;

class PaytmPaymentCallback implements PaytmPaymentTransactionCallback {
    final AuditActivity activity;

    PaytmPaymentCallback(AuditActivity callbackListener) {
        activity = callbackListener;
    }

    @Override
    public void onBackPressedCancelTransaction() {
        activity.submitPayment("CANCELLED");
        AppUtils.showMessage(activity, "Your transaction canceled");
    }

    @Override
    public void onErrorLoadingWebPage(int code, String errorMessage, String response) {
        AppUtils.showMessage(activity, errorMessage);
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        Log.e("PaytmResponse", "Success" + inResponse.toString());
        // Bundle values are copied one key at a time; a value that JSONObject.put rejects, such as
        // a non-finite double, is skipped.
        JSONObject jsonObject = new JSONObject();
        for (String key : inResponse.keySet()) {
            try {
                jsonObject.put(key, inResponse.get(key));
            } catch (JSONException exception) {
            }
        }
        try {
            Log.d("PaytmResponse", jsonObject.toString());

            // STATUS is compared without regard to case, and a missing STATUS throws
            // JSONException, caught below, so nothing is submitted. A STATUS other than these four
            // leaves paytmResponse unchanged and submits nothing.
            if (jsonObject.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                Log.d("PayLoad", "SUCCESS");
                // paytmResponse is set before submitPayment, so the activity already holds the
                // parsed reply when it submits.
                activity.paytmResponse = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.submitPayment("SUCCESS");
            } else if (jsonObject.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
                Log.d("PayLoad", "FAIL");
                activity.paytmResponse = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.submitPayment("FAILURE");
            } else if (jsonObject.getString("STATUS").equalsIgnoreCase("PENDING")) {
                Log.d("PayLoad", "PENDING");
                activity.paytmResponse = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.submitPayment("PENDING");
            } else if (jsonObject.getString("STATUS").equalsIgnoreCase("OPEN")) {
                Log.d("PayLoad", "OPEN");
                activity.paytmResponse = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.submitPayment("OPEN");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void someUIErrorOccurred(String errorMessage) {
        AppUtils.showMessage(activity, errorMessage);
    }

    @Override
    public void onTransactionCancel(String errorMessage, Bundle inResponse) {
        Log.e("PaytmResponse", "Fail" + inResponse.toString());
        // The SDK's own cancel event shows its message but submits no status.
        AppUtils.showMessage(activity, errorMessage);
    }

    @Override
    public void networkNotAvailable() {
        AppUtils.showMessage(activity, "Network not available");
    }

    @Override
    public void clientAuthenticationFailed(String errorMessage) {
        // Failed client authentication is submitted as CANCELLED, the same status as a back press.
        activity.submitPayment("CANCELLED");
        AppUtils.showMessage(activity, "Bad Credentials");
    }
}
