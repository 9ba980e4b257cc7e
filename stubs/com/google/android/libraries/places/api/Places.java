// Stand-in for the Google Places SDK's Places entry point (no served version works with this
// build's AndroidX line): it only records that it was initialised with a key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    /**
     * Returns nothing here, unlike the SDK, which returns a PlacesClient; the only effect is the
     * check that a key was set.
     */
    public static void createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
    }
}
