/*
 * Runnable that asks the fragment to show its loader, passing state 4 and empty text to
 * updateViewState.
 */
package com.paytm.pgsdk.ui;

class ShowLoaderTask implements Runnable {
    final PaymentFragment owner;

    ShowLoaderTask(PaymentFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        this.owner.updateViewState("", 4);
    }
}
