package com.ixvitia.bms_customer;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder, finding {@link #found} for any name or point (Robolectric's ShadowGeocoder
 * keeps its answer per instance, and the app makes a new Geocoder each time).
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * Static, so a test can set the answer before the app creates its Geocoder; an empty list
     * means nothing was found.
     */
    static List<Address> found = Collections.emptyList();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) {
        return found;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        // The listener form answers at once, on the calling thread.
        listener.onGeocode(found);
    }
}
