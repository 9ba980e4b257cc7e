// Stand-in for the Paytm payment SDK's radio-option assist screen.
package com.paytm.pgsdk.ui;

import java.util.HashMap;

public class RadioScreen extends SecondaryScreen {
    public String pageUrl;
    public HashMap<String, String> options = new HashMap<>();
}
