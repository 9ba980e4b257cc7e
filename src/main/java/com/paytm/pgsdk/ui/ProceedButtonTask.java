/*
 * Runnable that turns the proceed button on by calling the screen controller's toggleView with
 * true.
 */
package com.paytm.pgsdk.ui;

import com.paytm.pgsdk.R;

class ProceedButtonTask implements Runnable {
    final ProceedScreen owner;

    ProceedButtonTask(ProceedScreen screen) {
        this.owner = screen;
    }

    @Override
    public void run() {
        this.owner.controller.toggleView(R.id.buttonProceed, true);
    }
}
