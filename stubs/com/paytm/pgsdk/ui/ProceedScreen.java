// Stand-in for the Paytm payment SDK's proceed-button assist screen.
package com.paytm.pgsdk.ui;

public class ProceedScreen extends SecondaryScreen {
}
