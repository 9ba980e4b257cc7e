/*
 * Runnable that switches the payment fragment between its message, default and loader views
 * according to a state code and text fixed at construction. Any code other than 0, 1, 3 or 4
 * changes nothing.
 */
package com.paytm.pgsdk.ui;

import android.view.View;

class ViewStateUpdater implements Runnable {
    final PaymentFragment fragment;
    final int state;
    final String text;

    ViewStateUpdater(PaymentFragment fragment, int state, String text) {
        this.fragment = fragment;
        this.state = state;
        this.text = text;
    }

    // States: 1 shows the message, 0 shows the default view, 3 hides and 4 shows the loader
    @Override
    public void run() {
        if (this.state == 1) {
            if (this.fragment.defaultView.getVisibility() == View.VISIBLE) {
                this.fragment.defaultView.setVisibility(View.GONE);
            }
            this.fragment.messageView.setVisibility(View.VISIBLE);
            this.fragment.messageIcon.setVisibility(View.VISIBLE);
            // A null text still leaves the message view and icon visible but keeps whatever text
            // the view already held.
            if (this.text == null) {
                return;
            }
            this.fragment.messageView.setText(this.text);
        } else if (this.state == 0) {
            // The hiding runs only if the message is visible or the icon is already gone; with the
            // message GONE and the icon VISIBLE it is skipped, so the icon stays shown.
            if (this.fragment.messageView.getVisibility() == View.VISIBLE || this.fragment.messageIcon.getVisibility() == View.GONE) {
                this.fragment.messageView.setVisibility(View.GONE);
                this.fragment.messageIcon.setVisibility(View.GONE);
            }
            this.fragment.defaultView.setVisibility(View.VISIBLE);
        } else if (this.state == 3) {
            // The loader view may be null, so states 3 and 4 both check it first and do nothing
            // without it.
            if (this.fragment.loaderView != null) {
                this.fragment.loaderView.setVisibility(View.GONE);
            }
        } else if (this.state == 4 && this.fragment.loaderView != null) {
            this.fragment.loaderView.setVisibility(View.VISIBLE);
        }
    }
}
