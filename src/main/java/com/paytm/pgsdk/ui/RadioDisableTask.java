/*
 * Runnable posted by PageFinishedClient that turns the radio helper off through the controller of
 * the client's screen.
 */
package com.paytm.pgsdk.ui;

import com.paytm.pgsdk.R;

class RadioDisableTask implements Runnable {
    final PageFinishedClient client;

    RadioDisableTask(PageFinishedClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        this.client.screen.controller.toggleView(R.id.radioHelper, false);
    }
}
