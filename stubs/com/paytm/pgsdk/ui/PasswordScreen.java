// Stand-in for the Paytm payment SDK's password assist screen.
package com.paytm.pgsdk.ui;

import android.webkit.WebView;

import java.util.HashMap;

public class PasswordScreen extends SecondaryScreen {
    public String password;
    public String fieldsScript = "";
    public HashMap<String, String> scriptParts = new HashMap<>();
    public WebView webView;

    public void onHelperShown() {
    }

    public void onHelperHidden() {
    }
}
