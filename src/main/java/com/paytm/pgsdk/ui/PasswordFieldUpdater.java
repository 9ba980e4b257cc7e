/*
 * Runnable that gives the password screen's field its active colour, sets the show-password
 * button's label, and may move the cursor.
 */
package com.paytm.pgsdk.ui;

import android.widget.TextView;
import com.paytm.pgsdk.R;

class PasswordFieldUpdater implements Runnable {
    final PasswordScreen owner;

    PasswordFieldUpdater(PasswordScreen ps) {
        this.owner = ps;
    }

    @Override
    public void run() {
        TextView showPasswordButton = this.owner.activity.findViewById(R.id.buttonShowPassword);
        this.owner.passwordField.setTextColor(this.owner.activity.getResources().getColor(R.color.active_state_submit_button));
        showPasswordButton.setText(this.owner.showPasswordLabel);
        // Only the lengths are compared, not the contents: a 6-character field with 6-character
        // autoFillText puts the cursor at index 6, the end.
        if (this.owner.passwordField.getText().length() == this.owner.autoFillText.length()) {
            this.owner.passwordField.setSelection(this.owner.autoFillText.length());
        }
    }
}
