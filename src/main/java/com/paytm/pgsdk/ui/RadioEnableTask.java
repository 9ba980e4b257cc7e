/*
 * Runnable that turns the radio screen's helper view on by calling toggleView with true.
 */
package com.paytm.pgsdk.ui;

import com.paytm.pgsdk.R;

class RadioEnableTask implements Runnable {
    final RadioScreen owner;

    RadioEnableTask(RadioScreen screen) {
        this.owner = screen;
    }

    @Override
    public void run() {
        this.owner.controller.toggleView(R.id.radioHelper, true);
    }
}
