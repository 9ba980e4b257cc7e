/*
 * Finds the device position for a caller Activity through the platform LocationManager, with a
 * Google Play services settings check as a fallback. Construction runs getLocation at once: it
 * registers this object for GPS and then network updates where permitted, returns a last known fix
 * if one exists, asks the Activity for missing permissions, and, when only the network provider is
 * on and gave no fix, calls startLocationRequest. That check either marks the service ready and
 * notifies the listener, or opens the system resolution dialog. Later fixes arrive in
 * onLocationChanged and are read through getLatitude and getLongitude; stopLocationUpdates ends
 * both sources.
 */
package com.ixvitia.bms_customer.services;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import app.listener.LocationReadyListener;

public class LocationService extends Service implements LocationListener {
    /**
     * Holds the most recent fix, from a last-known lookup or a delivered update; it is null until
     * either succeeds.
     */
    private Location lastLocation;
    private double latitude;
    private Context context;
    private double longitude;
    /**
     * Only the last getLocation call sets this: true when it returned a fix, false otherwise.
     * Fixes delivered later through onLocationChanged leave it unchanged.
     */
    public boolean locationAvailable;
    protected LocationManager locationManager;
    private LocationReadyListener settingsCallback;
    /**
     * Becomes true once any provider is found enabled or the settings check succeeds, and is never
     * set back to false.
     */
    private boolean ready = false;
    GoogleApiClient googleApiClient;

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Built by hand with a caller context; permission prompts and resolution dialogs cast this
     * context to Activity, so it must be one; it is also the LocationReadyListener told when the
     * location settings are ready.
     */
    public LocationService(Context context) {
        this.context = context;
        this.settingsCallback = (LocationReadyListener) context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    public void startLocationRequest() {
        // The client is built only once. After stopLocationUpdates disconnects it the field stays
        // set, so a later call here does nothing.
        if (this.googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.context);
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(new LocationConnectionCallbacks(this));
            // Connection failures are only logged, with their error code.
            builder.addOnConnectionFailedListener(connectionResult -> Log.d("Location error", "Location error " + connectionResult.getErrorCode()));
            this.googleApiClient = builder.build();
            this.googleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            // Updates every 30 s, never faster than every 5 s.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30000L);
            locationRequest.setFastestInterval(5000L);
            LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder();
            settingsRequestBuilder.addLocationRequest(locationRequest);
            settingsRequestBuilder.setAlwaysShow(true);
            LocationServices.SettingsApi.checkLocationSettings(this.googleApiClient, settingsRequestBuilder.build()).setResultCallback(result -> {
                Status status = result.getStatus();
                int statusCode = status.getStatusCode();
                // Settings are either already satisfied or, with RESOLUTION_REQUIRED, fixable by the
                // user through a dialog.
                if (statusCode != LocationSettingsStatusCodes.SUCCESS) {
                    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        // Location settings can be fixed by the user through a system dialog
                        try {
                            // The outcome of the dialog returns to the Activity's onActivityResult
                            // under request code 10101, the same code the permission requests use.
                            status.startResolutionForResult((Activity) this.context, 10101);
                        } catch (IntentSender.SendIntentException e) {
                        }
                    }
                } else {
                    this.ready = true;
                    if (this.settingsCallback != null) {
                        this.settingsCallback.onLocationReady();
                    }
                }
            });
        }
    }

    public double getLatitude() {
        // Returns 0.0 until a fix is known. Otherwise it refreshes the cached value from
        // lastLocation, so after onLocationChanged both accessors agree with that update.
        if (this.lastLocation != null) {
            this.latitude = this.lastLocation.getLatitude();
        }
        return this.latitude;
    }

    public double getLongitude() {
        if (this.lastLocation != null) {
            this.longitude = this.lastLocation.getLongitude();
        }
        return this.longitude;
    }

    public boolean isReady() {
        return this.ready;
    }

    public Location getLocation() {
        try {
            // Example: with GPS off and network on, the GPS block is skipped and the network
            // provider is tried; if it gives no fix, the method ends in startLocationRequest. With
            // both off, everything is skipped and null is returned.
            boolean gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || networkEnabled) {
                this.ready = true;
                if (gpsEnabled) {
                    // Either fine or coarse permission admits the GPS branch; the network branch
                    // below accepts only fine.
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Updates come no more often than every 120000 ms (2 minutes) and only
                        // after a move of at least 10 metres. They are delivered on the calling
                        // thread's Looper, so this must run on a thread that has one, such as the
                        // main thread.
                        this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 120000, 10.0f, this);
                        if (this.locationManager != null) {
                            // A GPS registration without a last known GPS fix falls through to the
                            // network block, so both providers can end up registered.
                            this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (this.lastLocation != null) {
                                this.latitude = this.lastLocation.getLatitude();
                                this.longitude = this.lastLocation.getLongitude();
                                this.locationAvailable = true;
                                return this.lastLocation;
                            }
                        }
                    } else {
                        // The permission prompt is asynchronous and this call falls through to a
                        // null return, so nothing is registered until getLocation runs again after
                        // the grant.
                        ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 10101);
                    }
                }
                if (networkEnabled) {
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 120000, 10.0f, this);
                        if (this.locationManager != null) {
                            this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (this.lastLocation != null) {
                                this.latitude = this.lastLocation.getLatitude();
                                this.longitude = this.lastLocation.getLongitude();
                                this.locationAvailable = true;
                                return this.lastLocation;
                            }
                        }
                    } else {
                        ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10101);
                    }
                }
                // Reached only when the network provider is on; with GPS on, the Play services
                // settings check is skipped.
                if (!gpsEnabled) {
                    startLocationRequest();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast of the context to Activity, is printed and ends
            // in the null return below.
            e.printStackTrace();
        }
        this.locationAvailable = false;
        return null;
    }

    public void stopLocationUpdates() {
        // removeUpdates drops every registration of this listener, covering the GPS and network
        // providers at once.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }
        if (this.googleApiClient != null) {
            this.googleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }
}
