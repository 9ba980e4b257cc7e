/*
 * Posts the merchant id as a JSON body {"mid": id} from a background thread to the assist enable
 * endpoint. If the reply has a body and an activity is set, it switches to the UI thread, where
 * PermissionCheckRunnable calls PaytmAssist.checkSmsPermission.
 */
package com.paytm.pgsdk.assist;

import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.HashMap;

class AssistEnableRunnable implements Runnable {
    final PaytmAssist assist;

    AssistEnableRunnable(PaytmAssist assist) {
        this.assist = assist;
    }

    @Override
    public void run() {
        // With no merchant id, nothing is sent and no permission check runs.
        if (assist.merchantId != null) {
            try {
                HashMap<String, String> json = new HashMap<>();
                json.put("mid", assist.merchantId);
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(mediaType, (new GsonBuilder().create().toJson(json)));
                Request.Builder builder = new Request.Builder();
                builder.url("https://gateway.example/merchant-settlement-service/assist/enable");
                builder.post(body);
                // Any status with a body moves on, and any failure ends silently in the catch
                // below.
                try (Response response = client.newCall(builder.build()).execute()) {
                    if (response.body() != null && assist.activity != null) {
                        assist.activity.runOnUiThread(new PermissionCheckRunnable(this));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
