// Stand-in for the Paytm payment SDK's assist screens: the activity, the fragment that switches
// its views, and the password field state that the helpers read.
package com.paytm.pgsdk.ui;

import android.app.Activity;
import android.widget.EditText;

public class SecondaryScreen {
    public Activity activity;
    public PaymentFragment controller;
    public EditText passwordField;
    public String showPasswordLabel;
    public String autoFillText = "";
}
