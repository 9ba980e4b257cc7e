// Stand-in for the Google Places SDK's AutocompleteSupportFragment: a search box and a clear
// button. When the user submits the typed text, the device geocoder finds it and the listener gets
// a place named as typed, or an error status when nothing is found.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields;
    private PlaceSelectionListener listener;
    private EditText input;

    /**
     * The fields are kept but never read in this stub, while the Places SDK fills the returned
     * Place with only the fields requested.
     */
    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.setSingleLine(true);
        input.setHint("Search");
        input.setOnEditorActionListener((view, actionId, event) -> {
            selectPlace(view.getText().toString());
            return true;
        });
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button clear = new Button(getContext());
        clear.setText("X");
        clear.setId(getResources().getIdentifier("places_autocomplete_clear_button", "id",
                getContext().getPackageName()));
        clear.setOnClickListener(view -> input.setText(""));
        layout.addView(clear);
        return layout;
    }

    /**
     * The Places SDK queries its own service and lets the user choose from predictions; this stub
     * takes the geocoder's first match at once, with no choice offered.
     */
    void selectPlace(String query) {
        if (listener == null || query.trim().isEmpty()) {
            return;
        }
        // The geocoder answers on its own thread; the listener is told on the main thread.
        new Geocoder(getContext()).getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                if (found.isEmpty()) {
                    onError(null);
                    return;
                }
                Address address = found.get(0);
                input.post(() -> listener.onPlaceSelected(new Place(query, new LatLng(address.getLatitude(), address.getLongitude()))));
            }

            @Override
            public void onError(String message) {
                input.post(() -> listener.onError(new Status(CommonStatusCodes.INTERNAL_ERROR, "No place found for " + query)));
            }
        });
    }
}
