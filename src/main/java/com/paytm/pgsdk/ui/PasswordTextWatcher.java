package com.paytm.pgsdk.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.paytm.pgsdk.R;

/**
 * Mirrors the typed password into the web page and updates the show-password and proceed buttons
 * on every edit.
 */
class PasswordTextWatcher implements TextWatcher {
    final PasswordScreen owner;

    PasswordTextWatcher(PasswordScreen ps) {
        this.owner = ps;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int color;
        String text = s.toString();
        TextView showPasswordButton = this.owner.activity.findViewById(R.id.buttonShowPassword);
        Button proceed = this.owner.activity.findViewById(R.id.button_submit_password);
        // An empty field hides the show-password button and gives the proceed button
        // its inactive colour.
        if (text == null || text.length() <= 0) {
            showPasswordButton.setVisibility(View.GONE);
            color = this.owner.activity.getResources().getColor(R.color.inActive_state_submit_button);
        } else {
            showPasswordButton.setVisibility(View.VISIBLE);
            color = this.owner.activity.getResources().getColor(R.color.active_state_submit_button);
        }
        proceed.setBackgroundColor(color);
        // Stored before the script is built, so the owner holds the latest text even if the page
        // load fails.
        this.owner.password = text;
        // Escape the typed text so it stays inside the script's quoted string
        String escapedText = text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // Copies the typed text into the first matched field of the page
        String javascript = this.owner.fieldsScript + "if(fields.length){fields[0].value='" + escapedText + "';};";
        // Wraps the assignment in the owner's function start and end parts and loads it as a
        // javascript: URL.
        javascript = "javascript:" + this.owner.scriptParts.get("functionStart") + javascript + this.owner.scriptParts.get("functionEnd");
        this.owner.webView.loadUrl(javascript);
    }
}
