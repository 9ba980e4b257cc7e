/*
 * Gson type token that keeps HashMap<String, String> at runtime, for parsing JSON into a string
 * map.
 */
package com.paytm.pgsdk.ui;

import java.util.HashMap;

class ParamsTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {
    final PaymentFragment fragment;

    ParamsTypeToken(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
