/*
 * Runnable that turns on the password helper view through the owner's controller and removes the
 * auto-filler helper button from the layout.
 */
package com.paytm.pgsdk.ui;

import android.view.View;

import com.paytm.pgsdk.R;

class AutoFillerHideTask implements Runnable {
    final PasswordScreen owner;

    AutoFillerHideTask(PasswordScreen ps) {
        this.owner = ps;
    }

    @Override
    public void run() {
        this.owner.controller.toggleView(R.id.passwordHelper, true);
        this.owner.activity.findViewById(R.id.autoFillerHelperButton).setVisibility(View.GONE);
        // Runs last, so the owner is notified only after the helper is on and the button is gone.
        this.owner.onHelperShown();
    }
}
