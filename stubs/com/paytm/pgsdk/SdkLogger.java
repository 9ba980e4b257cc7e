// Stand-in for the Paytm payment SDK's logger.
package com.paytm.pgsdk;

import android.util.Log;

public class SdkLogger {
    public static void log(String message) {
        Log.d("PGSDK", message);
    }
}
