// Stand-in for the Paytm payment SDK's resource ids: the views of its assist screens, and its
// colours mapped to framework colours.
package com.paytm.pgsdk;

public final class R {
    public static final class id {
        public static final int passwordHelper = 0x7e000001;
        public static final int autoFillerHelperButton = 0x7e000002;
        public static final int buttonShowPassword = 0x7e000003;
        public static final int button_submit_password = 0x7e000004;
        public static final int buttonProceed = 0x7e000005;
        public static final int radioHelper = 0x7e000006;
        public static final int radio_button1 = 0x7e000007;
        public static final int radio_button2 = 0x7e000008;
    }

    public static final class color {
        public static final int active_state_submit_button = android.R.color.holo_blue_dark;
        public static final int inActive_state_submit_button = android.R.color.darker_gray;
    }
}
