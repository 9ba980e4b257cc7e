/*
 * Runnable that turns the radio helper on and labels its two radio buttons from the screen's
 * options map.
 */
package com.paytm.pgsdk.ui;

import android.widget.TextView;
import com.paytm.pgsdk.R;

class RadioOptionsTask implements Runnable {
    final RadioScreen owner;

    RadioOptionsTask(RadioScreen screen) {
        this.owner = screen;
    }

    @Override
    public void run() {
        this.owner.controller.toggleView(R.id.radioHelper, true);
        TextView option1View = this.owner.activity.findViewById(R.id.radio_button1);
        TextView option2View = this.owner.activity.findViewById(R.id.radio_button2);
        // Labels are read under the keys "option1" and "option2"; a missing key gives a null
        // label.
        option1View.setText(this.owner.options.get("option1"));
        option2View.setText(this.owner.options.get("option2"));
    }
}
