// Stand-in for the Paytm payment SDK's merchant settings (no members are called).
package com.paytm.pgsdk.ui;

public class MerchantConfig {
}
