package com.paytm.pgsdk.ui;

import java.util.HashMap;

/**
 * Typed as a map of string keys to string values.
 */
class OptionMapTypeToken extends d.c.b.c.a_2<HashMap<String, String>> {
    final SecondaryScreen owner;

    OptionMapTypeToken(SecondaryScreen screen) {
        this.owner = screen;
    }
}
