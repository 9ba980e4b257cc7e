// Stand-in for the Paytm payment SDK's web view and its response bridge (plain: no payment page
// is loaded here).
package com.paytm.pgsdk;

import android.content.Context;
import android.webkit.WebView;

public class CallbackBridge extends WebView {
    public CallbackBridge(Context context) {
        super(context);
    }

    public class ResponseInterface {
    }
}
