/*
 * Callback for the result of a JavaScript evaluation on the secondary screen; the received value
 * is ignored.
 */
package com.paytm.pgsdk.ui;

import android.webkit.ValueCallback;

class RadioScriptCallback implements ValueCallback<String> {
    final SecondaryScreen owner;

    RadioScriptCallback(SecondaryScreen screen) {
        this.owner = screen;
    }

    @Override
    public void onReceiveValue(String s) {
    }
}
