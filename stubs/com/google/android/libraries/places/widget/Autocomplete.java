// Stand-in for the Google Places SDK's Autocomplete: reads a place or an error status from a
// result intent.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    public static final String EXTRA_NAME = "place_name";
    public static final String EXTRA_LAT = "place_lat";
    public static final String EXTRA_LNG = "place_lng";
    public static final String EXTRA_STATUS = "place_status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_NAME),
                new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)));
    }

    /**
     * The status code is always INTERNAL_ERROR in this stub; the Places SDK returns the status the
     * intent carries.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, intent.getStringExtra(EXTRA_STATUS));
    }
}
