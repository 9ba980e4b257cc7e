// Stand-in for the Paytm payment SDK's colours, mapped to framework colours.
package com.paytm.pgsdk;

public class Colors {
    public static final int active_state_submit_button = android.R.color.holo_blue_dark;
    public static final int inActive_state_submit_button = android.R.color.darker_gray;
}
