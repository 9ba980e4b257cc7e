/*
 * Callback for the result of a JavaScript evaluation on the secondary screen; the received value
 * is ignored.
 */
package com.paytm.pgsdk.ui;

import android.webkit.ValueCallback;

class PasswordScriptCallback implements ValueCallback<String> {
    final SecondaryScreen owner;

    PasswordScriptCallback(SecondaryScreen screen) {
        this.owner = screen;
    }

    @Override
    public void onReceiveValue(String s) {
    }
}
