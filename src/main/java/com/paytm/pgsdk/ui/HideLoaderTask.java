/*
 * Runnable that asks the fragment to hide its loader, passing state 3 and empty text to
 * updateViewState.
 */
package com.paytm.pgsdk.ui;

class HideLoaderTask implements Runnable {
    final PaymentFragment owner;

    HideLoaderTask(PaymentFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        this.owner.updateViewState("", 3);
    }
}
