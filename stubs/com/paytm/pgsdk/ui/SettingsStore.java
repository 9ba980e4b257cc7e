// Stand-in for the Paytm payment SDK's assist settings: keeps what it is given.
package com.paytm.pgsdk.ui;

public class SettingsStore {
    boolean assistEnabled;
    boolean easyPayEnabled;
    String packageName;
    String merchantKey;
    String appVersion;
    String merchantId;

    public void setAssistEnabled(boolean enabled) {
        assistEnabled = enabled;
    }

    public void setEasyPayEnabled(boolean enabled) {
        easyPayEnabled = enabled;
    }

    public void setAppInfo(String packageName, String merchantKey, String appVersion) {
        this.packageName = packageName;
        this.merchantKey = merchantKey;
        this.appVersion = appVersion;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
