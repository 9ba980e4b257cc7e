/*
 * Forwards every received broadcast to the PaymentFragment given at construction by calling its
 * handleBroadcast; neither the context nor the intent is examined.
 */
package com.paytm.pgsdk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
    final PaymentFragment fragment;

    ActionReceiver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.handleBroadcast();
    }
}
