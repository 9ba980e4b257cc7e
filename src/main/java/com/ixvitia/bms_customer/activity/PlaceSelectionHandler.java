/*
 * Fills AddressActivity's selectedAddress when the user picks a place from the Places autocomplete
 * widget. onPlaceSelected reverse-geocodes the place's coordinates through the activity and builds
 * the second address line from the place name and geocoded parts. It then copies city, state,
 * country and postal code when present, stores the coordinates as strings, and resets the tag
 * controls before calling resetAddressSelection. Errors from the widget are only logged.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.Address2;

class PlaceSelectionHandler implements PlaceSelectionListener
{
    final AddressActivity activity;
    /**
     * Recreated on every selection, so parts of an earlier place never carry over into the next
     * one.
     */
    StringBuilder addressBuilder;
    
    PlaceSelectionHandler(final AddressActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPlaceSelected(final Place place) {
        // If the geocoder finds nothing, the user is asked to try again.
        this.activity.currentAddress = this.activity.getAddressFromLocation(place.getLatLng().latitude, place.getLatLng().longitude);
        Log.i(AddressActivity.TAG, "Place: " + place.getName() + ", " + place.getLatLng());
        if (this.activity.currentAddress == null) {
            AppUtils.showMessage(this.activity, "Location not found try again");
            return;
        }
        // A fresh Address2 replaces the previous selection only after geocoding succeeds; on
        // failure the earlier selectedAddress is kept.
        this.activity.selectedAddress = new Address2();
        this.addressBuilder = new StringBuilder();
        // Each geocoded part is prefixed with ", ". When the place has no name, the line therefore
        // starts with a comma, for example ", 12, Main Road".
        if (place.getName() != null) {
            this.addressBuilder.append(place.getName().toString());
        }
        if (this.activity.currentAddress.getFeatureName() != null) {
            this.addressBuilder.append(", ").append(this.activity.currentAddress.getFeatureName());
        }
        if (this.activity.currentAddress.getThoroughfare() != null) {
            this.addressBuilder.append(", ").append(this.activity.currentAddress.getThoroughfare());
        }
        if (this.activity.currentAddress.getSubLocality() != null) {
            this.addressBuilder.append(", ").append(this.activity.currentAddress.getSubLocality());
        }
        this.activity.selectedAddress.setAddress2(this.addressBuilder.toString());
        if (this.activity.currentAddress.getLocality() != null) {
            this.activity.selectedAddress.setCity(this.activity.currentAddress.getLocality());
        }
        if (this.activity.currentAddress.getAdminArea() != null) {
            this.activity.selectedAddress.setState(this.activity.currentAddress.getAdminArea());
        }
        if (this.activity.currentAddress.getCountryName() != null) {
            this.activity.selectedAddress.setCountry(this.activity.currentAddress.getCountryName());
        }
        // Without a postal code, the pincode field is shown so the user can type it. When a later
        // place does have a postal code, this handler leaves the field's visibility as it was.
        if (this.activity.currentAddress.getPostalCode() != null) {
            this.activity.selectedAddress.setPincode(this.activity.currentAddress.getPostalCode());
        }
        else {
            this.activity.pincodeET.setVisibility(View.VISIBLE);
        }
        // Coordinates are stored as decimal text produced by String.valueOf(double).
        this.activity.selectedAddress.setLat(String.valueOf(place.getLatLng().latitude));
        this.activity.selectedAddress.setLng(String.valueOf(place.getLatLng().longitude));
        // The tag choice is cleared for every new place.
        this.activity.addressTagRadioGroup.setVisibility(View.VISIBLE);
        this.activity.addressTagRadioGroup.clearCheck();
        this.activity.addressTagET.setText(null);
        this.activity.addressTagET.setVisibility(View.GONE);
        this.activity.resetAddressSelection();
    }
    
    @Override
    public void onError(final Status error) {
        // Widget errors are only logged; the current selection and the views stay unchanged.
        Log.i(AddressActivity.TAG, "An error occurred: " + error);
    }
}
