package com.paytm.pgsdk.ui;

import java.util.HashMap;

/**
 * Typed as a map of string keys to string values.
 */
class OptionsTypeToken extends d.c.b.c.a_2<HashMap<String, String>> {
    final PaymentFragment fragment;

    OptionsTypeToken(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
