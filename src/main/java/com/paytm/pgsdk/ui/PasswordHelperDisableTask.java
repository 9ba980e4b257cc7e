/*
 * Runnable that turns the password helper view off through the owner's controller, then notifies
 * the owner through onHelperHidden.
 */
package com.paytm.pgsdk.ui;

import com.paytm.pgsdk.R;

class PasswordHelperDisableTask implements Runnable {
    final PasswordScreen owner;

    PasswordHelperDisableTask(PasswordScreen ps) {
        this.owner = ps;
    }

    @Override
    public void run() {
        this.owner.controller.toggleView(R.id.passwordHelper, false);
        this.owner.onHelperHidden();
    }
}
