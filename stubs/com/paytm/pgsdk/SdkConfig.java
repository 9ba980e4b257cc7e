// Stand-in for the Paytm payment SDK's settings: the order of the running transaction.
package com.paytm.pgsdk;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    public PaytmOrder request;

    public static SdkConfig getInstance() {
        return instance;
    }
}
