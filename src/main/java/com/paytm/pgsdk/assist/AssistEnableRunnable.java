package com.paytm.pgsdk.assist;

import d.c.b.r;

import f.C;
import f.F;
import f.J;
import f.N;

import java.util.HashMap;

class AssistEnableRunnable implements Runnable {
    final PaytmAssist assist;

    AssistEnableRunnable(PaytmAssist assist) {
        this.assist = assist;
    }

    @Override
    public void run() {
        if (assist.merchantId != null) {
            try {
                HashMap<String, String> json = new HashMap<>();
                json.put("mid", assist.merchantId);
                C mediaType = C.b("application/json; charset=utf-8");
                F client = new F();
                N body = N.a(mediaType, (new r().a().a(json)));
                J.a_2 builder = new J.a_2();
                builder.b("https://gateway.example/merchant-settlement-service/assist/enable");
                builder.a(body);
                if (client.a(builder.a()).execute().a() != null && assist.activity != null) {
                    assist.activity.runOnUiThread(new PermissionCheckRunnable(this));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
