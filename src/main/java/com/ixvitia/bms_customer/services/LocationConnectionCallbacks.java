/*
 * Keeps LocationService's GoogleApiClient connected by calling connect() again whenever the
 * connection is suspended; a completed connection needs no action here.
 */
package com.ixvitia.bms_customer.services;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final LocationService service;

    @Override
    public void onConnected(Bundle bundle) {
    }

    LocationConnectionCallbacks(LocationService locationService) {
        this.service = locationService;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The client is non-null here because this callback is only registered on that client
        // while it is being built.
        this.service.googleApiClient.connect();
    }
}
