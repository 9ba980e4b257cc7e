package com.paytm.pgsdk.ui;

/**
 * Switches the fragment between message, default and loader views on run.
 */
class ViewStateUpdater implements Runnable {
    final PaymentFragment fragment;
    final int state;
    final String text;

    ViewStateUpdater(PaymentFragment fragment, int i, String str) {
        this.fragment = fragment;
        this.state = i;
        this.text = str;
    }

    // States: 1 shows the message, 0 shows the default view, 3 hides and 4 shows the loader
    @Override
    public void run() {
        if (this.state == 1) {
            // The default view is hidden only if currently visible.
            if (this.fragment.defaultView.getVisibility() == 0) {
                this.fragment.defaultView.setVisibility(8);
            }
            this.fragment.messageView.setVisibility(0);
            this.fragment.messageIcon.setVisibility(0);
            // A null text keeps the message view's previous text.
            if (this.text == null) {
                return;
            }
            this.fragment.messageView.setText(this.text);
        } else if (this.state == 0) {
            // Both message views are hidden if the message shows or the icon is already gone.
            if (this.fragment.messageView.getVisibility() == 0 || this.fragment.messageIcon.getVisibility() == 8) {
                this.fragment.messageView.setVisibility(8);
                this.fragment.messageIcon.setVisibility(8);
            }
            this.fragment.defaultView.setVisibility(0);
        } else if (this.state == 3) {
            // Loader states do nothing when the fragment has no loader view.
            if (this.fragment.loaderView != null) {
                this.fragment.loaderView.setVisibility(8);
            }
        } else if (this.state == 4 && this.fragment.loaderView != null) {
            this.fragment.loaderView.setVisibility(0);
        }
    }
}
