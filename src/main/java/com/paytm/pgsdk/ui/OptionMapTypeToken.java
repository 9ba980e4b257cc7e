/*
 * Gson type token that keeps HashMap<String, String> at runtime, for parsing JSON into a string
 * map.
 */
package com.paytm.pgsdk.ui;

import java.util.HashMap;

class OptionMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {
    final SecondaryScreen owner;

    OptionMapTypeToken(SecondaryScreen screen) {
        this.owner = screen;
    }
}
