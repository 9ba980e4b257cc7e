package com.ixvitia.bms_customer.activity;

import android.os.Bundle;
import android.util.Log;

import com.ixvitia.bms_customer.utils.AppUtils;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import com.google.gson.Gson;
import app.model.PaymentResponse;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class AmcPaytmCallback implements PaytmPaymentTransactionCallback {
    AmcPaytmCallback(AmcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
        AppUtils.showMessage(activity, s);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        Log.e("PaytmResponse", "Success" + bundle.toString());

        JSONObject jsonObject = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                jsonObject.put(key, bundle.get(key));
            } catch(JSONException ignored) {

            }
        }

        try {
            Log.d("PaytmResponse", jsonObject.toString());
            if(jsonObject.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                Log.d("PayLoad", "SUCCESS");
                activity.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.updatePaymentStatus("SUCCESS");
            } else if(jsonObject.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
                Log.d("PayLoad", "FAIL");
                activity.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.updatePaymentStatus("FAILURE");
            } else if(jsonObject.getString("STATUS").equalsIgnoreCase("PENDING")) {
                Log.d("PayLoad", "PENDING");
                activity.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.updatePaymentStatus("PENDING");
            } else if(jsonObject.getString("STATUS").equalsIgnoreCase("OPEN")) {
                Log.d("PayLoad", "OPEN");
                activity.paytmTransaction = new Gson().fromJson(jsonObject.toString(), PaymentResponse.class);
                activity.updatePaymentStatus("OPEN");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        Log.e("PaytmResponse", "Fail" + bundle.toString());
        AppUtils.showMessage(activity, s);
    }

    @Override
    public void a() {
        activity.updatePaymentStatus("CANCELLED");
        AppUtils.showMessage(activity, "Your transaction canceled");
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        AppUtils.showMessage(activity, s);
    }

    @Override
    public void b() {
        AppUtils.showMessage(activity, "Network not available");
    }

    @Override
    public void b(String s) {
        activity.updatePaymentStatus("CANCELLED");
        AppUtils.showMessage(activity, "Bad Credentials");
    }

    final AmcActivity activity;
}
