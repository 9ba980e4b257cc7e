/*
 * Lets the customer choose the service address for a booking carried in from the previous screen,
 * then saves that address to the backend. An address can come from three sources: the device's
 * current position (LocationService plus Geocoder), a place chosen in the Places autocomplete
 * (handled in onActivityResult), or a saved address fetched on every resume through
 * NetworkController, whose results come back through the ApiCallback methods. All these paths
 * share selectedAddress, as do the radio-button handler and the save action. Choosing a new
 * location or place builds a fresh Address2 and then clears the tag highlight and radio choice, so
 * the address type must be picked again. updateAddressAction checks the house number, pincode, tag
 * and city in turn before posting, and openDateTimeSlotScreen forwards the booking and the address
 * to the next screen.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.LocationService;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.listener.LocationReadyListener;
import app.model.Address2;
import app.model.ErrorResponse;
import app.model.ServiceItem2;
import app.model.SubCategory;
import app.receiver.ConnectivityReceiver;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the ApiCallback for the address-list request started in loadAddresses, and as the
 * LocationReadyListener whose onLocationReady runs the current-location lookup again.
 */
public class AddressActivity extends AppCompatActivity implements ApiCallback, LocationReadyListener {

    final static String TAG = AddressActivity.class.getCanonicalName();
    AutocompleteSupportFragment autocompleteFragment;
    /**
     * Latest geocoder result; both updateCurrentLocationAddress and onActivityResult overwrite it.
     */
    Address currentAddress;
    /**
     * Address being edited and saved; it stays null until a location, a place or a saved tag is
     * chosen, and the radio handler and resetAddressSelection dereference it.
     */
    Address2 selectedAddress;
    TextView selectedAsddressTV;
    TextInputEditText houseOrFlatNoET;
    LinearLayout addressHomeLL;
    TextView addressHomeTitleTV;
    ImageView addressHomeIconIV;
    LinearLayout addressOfficeLL;
    TextView addressOfficeTitleTV;
    ImageView addressOfficeIconIV;
    LinearLayout addressOtherLL;
    TextView addressOtherTitleTV;
    ImageView addressOtherIconIV;
    TextInputEditText addressTagET;
    RadioGroup addressTagRadioGroup;
    TextView addressErrorMsgTV;
    ProgressBar customProgressBar;
    TextInputEditText pincodeET;
    /**
     * Replaced in onCreate by the "SelectedSubServiceList" extra, so it holds null if the extra is
     * absent.
     */
    private List<SubCategory> selectedSubServices = new ArrayList<>();
    private String otherServiceName = null;
    private ServiceItem2 selectedService;
    /**
     * Saved addresses from the last list response; null until onSuccessArray runs, and replaced on
     * each resume.
     */
    private List<Address2> addresses;
    private LocationService locationHelper;
    private ConnectivityReceiver networkReceiver;
    /**
     * Built once in initPlaces as "Bearer " plus the stored token, then reused for both the list
     * and the save requests.
     */
    private String authToken;

    /**
     * Makes the first saved address whose tag matches selectedAddress and shows it as "address1,
     * address2, city, state, pincode, country", leaving out address1 and its comma when it is
     * null. For example, address1 null, address2 "MG Road", city "Pune", state "MH", pincode
     * "411001" and country "India" give "MG Road, Pune, MH, 411001, India". If nothing matches, or
     * tagName is not one of the three cases, the selection and the text stay unchanged.
     */
    private void setAddressByTag(String tagName) {
        switch (tagName) {
            case "HOME":
                for (Address2 address : addresses) {
                    if (address.getAddressTag() != null && address.getAddressTag().equalsIgnoreCase("HOME")) {
                        selectedAddress = address;
                        StringBuilder sb = new StringBuilder();
                        if (address.getAddress1() != null) {
                            sb.append(address.getAddress1()).append(", ");
                        }
                        sb.append(address.getAddress2()).append(", ").append(address.getCity()).append(", ").append(address.getState())
                                .append(", ").append(address.getPincode()).append(", ").append(address.getCountry());
                        selectedAsddressTV.setText(sb.toString());
                        // This break leaves only the for loop, so the first match wins; the break
                        // after the loop leaves the switch.
                        break;
                    }
                }
                break;
            case "OFFICE":
                for (Address2 address : addresses) {
                    if (address.getAddressTag() != null && address.getAddressTag().equalsIgnoreCase("OFFICE")) {
                        selectedAddress = address;
                        StringBuilder sb = new StringBuilder();
                        if (address.getAddress1() != null) {
                            sb.append(address.getAddress1()).append(", ");
                        }
                        sb.append(address.getAddress2()).append(", ").append(address.getCity()).append(", ").append(address.getState())
                                .append(", ").append(address.getPincode()).append(", ").append(address.getCountry());
                        selectedAsddressTV.setText(sb.toString());
                        break;
                    }
                }
                break;
            case "OTHERS":
                // Any non-empty tag that is neither HOME nor OFFICE counts as "other"
                for (Address2 address : addresses) {
                    if (address.getAddressTag() != null && !address.getAddressTag().equalsIgnoreCase("HOME")
                            && !address.getAddressTag().equalsIgnoreCase("OFFICE")
                            && address.getAddressTag().length() > 0) {
                        selectedAddress = address;
                        StringBuilder sb = new StringBuilder();
                        if (address.getAddress1() != null) {
                            sb.append(address.getAddress1()).append(", ");
                        }
                        sb.append(address.getAddress2()).append(", ").append(address.getCity()).append(", ").append(address.getState())
                                .append(", ").append(address.getPincode()).append(", ").append(address.getCountry());
                        selectedAsddressTV.setText(sb.toString());
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the tag on selectedAddress and the summary text, and greys all three tag cards so no
     * earlier choice stays highlighted after a new location or place is picked. selectedAddress
     * must be non-null here.
     */
    final void resetAddressSelection() {
        selectedAddress.setAddressTag("");
        selectedAsddressTV.setText("");

        addressHomeLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressHomeTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressHomeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOfficeLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressOfficeTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressOfficeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOtherLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressOtherTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressOtherIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * Must run after setContentView, because it looks up the autocomplete fragment by id and later
     * reads that fragment's view.
     */
    private void initPlaces() {
        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);

        locationHelper = new LocationService(this);

        // Places is initialized only once per process, so re-creating the activity reuses the
        // existing setup.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_maps_key));
        }

// Create a new Places client instance.
        Places.createClient(this);

        // The token is read at creation time, so a token stored later is not seen until the
        // activity is created again.
        authToken = "Bearer " + SessionManager.getInstance().getString("authToken", null);

// Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));

// Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(
                new PlaceSelectionHandler(this)
        );

        // Relies on the fragment's view already existing, and replaces the default handling of the
        // search box's clear button.
        View closeButton = autocompleteFragment.getView().findViewById(R.id.places_autocomplete_clear_button);
        closeButton.setOnClickListener(new ClearAddressClickListener(this));
    }

    /**
     * Below Jelly Bean nothing is registered, which is why unregisterNetworkReceiver catches the
     * IllegalArgumentException that unregisterReceiver throws for a receiver that was never
     * registered.
     */
    private void registerNetworkReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(networkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Passes extras under the same keys that onCreate reads, adding the chosen address. The list
     * cast needs the list object to be Serializable, as ArrayList is.
     */
    final void openDateTimeSlotScreen() {
        Intent intent = new Intent(this, DateTimeSlotActivity.class);
        intent.putExtra("SelectedService", selectedService);
        intent.putExtra("SelectedSubServiceList", (Serializable) selectedSubServices);
        intent.putExtra("OtherService", otherServiceName);
        intent.putExtra("SelectedAddress", selectedAddress);
        startActivity(intent);
    }

    /**
     * Checks the pincode field only when it is visible, which the search path makes it when the
     * geocoder gave no postal code. An empty field gives "Please enter pincode."; one to five
     * characters, such as "4110", give the "valid pincode" error; six or more give no error. It
     * only shows errors and never copies the value.
     */
    private void validatePincode() {
        if (pincodeET.getVisibility() == View.VISIBLE) {
            if (pincodeET.getText().toString() == null || pincodeET.getText().toString().length() < 1) {
                AppUtils.showFieldError(pincodeET, "Please enter pincode.");
            } else if (pincodeET.getText().toString().length() < 6) {
                AppUtils.showFieldError(pincodeET, "Please enter valid pincode.");
            }
        }
    }

    /**
     * Requests at most one result and returns null when the list is empty or the geocoder throws
     * IOException, and callers treat null as "location not found". Geocoder.getFromLocation
     * blocks, so this runs synchronously on the calling thread.
     */
    public Address getAddressFromLocation(double lat, double lng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hides the spinner and shows the error text supplied by the network layer.
     */
    @Override
    public void onFailure(String error) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Failure");
        AppUtils.showMessage(this, error);
    }

    /**
     * Parses the address-list response into List<Address2> using the type token. Cards are
     * revealed only when the list is non-empty; an empty or null result leaves them as they were.
     */
    @Override
    public void onSuccessArray(JSONArray jsonArray) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");
        Gson gson = new Gson();
        addresses = gson.fromJson(jsonArray.toString(), new AddressTypeToken(this).getType());
        if (addresses != null && !addresses.isEmpty()) {
            showAddressTagViews();
        }
    }

    /**
     * Only a response with a "message" key produces visible output; any other object response is
     * just logged.
     */
    @Override
    public void onSuccessObject(JSONObject jsonObject) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        Gson gson = new Gson();
        // A "message" key marks an error, which is parsed and shown.
        if (jsonObject.has("message")) {
            ErrorResponse errorMessage = gson.fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(this, errorMessage.getMessage());
        }
    }

    @Override
    public void onLocationReady() {
        updateCurrentLocationAddress();
    }

    /**
     * Goes straight to the default back handling of the superclass.
     */
    public void backToHomeAction() {
        super.onBackPressed();
    }

    /**
     * Sets selectedAddress to a new address at the device's current position. Fields the geocoder
     * leaves null stay unset. The tag is then cleared so the user must choose again.
     */
    public void updateCurrentLocationAddress() {
        // locationAvailable is read right after getLocation, so only a position already available
        // at that point is used.
        locationHelper.getLocation();
        if (locationHelper.locationAvailable) {
            double latitude = locationHelper.getLatitude();
            double longitude = locationHelper.getLongitude();
            currentAddress = getAddressFromLocation(latitude, longitude);
            if (currentAddress != null) {
                selectedAddress = new Address2();
                // Joins feature, thoroughfare and sub-locality, for example "12", "MG Road" and
                // null give "12, MG Road". Unlike the search path, a missing postal code does not
                // reveal the pincode field here.
                StringBuilder sb = new StringBuilder();
                if (currentAddress.getFeatureName() != null) {
                    sb.append(currentAddress.getFeatureName());
                }
                if (currentAddress.getThoroughfare() != null) {
                    sb.append(", ").append(currentAddress.getThoroughfare());
                }
                if (currentAddress.getSubLocality() != null) {
                    sb.append(", ").append(currentAddress.getSubLocality());
                }
                selectedAddress.setAddress2(sb.toString());
                if (currentAddress.getLocality() != null) {
                    selectedAddress.setCity(currentAddress.getLocality());
                }
                if (currentAddress.getAdminArea() != null) {
                    selectedAddress.setState(currentAddress.getAdminArea());
                }
                if (currentAddress.getCountryName() != null) {
                    selectedAddress.setCountry(currentAddress.getCountryName());
                }
                if (currentAddress.getPostalCode() != null) {
                    selectedAddress.setPincode(currentAddress.getPostalCode());
                }
                selectedAddress.setLat(String.valueOf(latitude));
                selectedAddress.setLng(String.valueOf(longitude));
                // The search box shows the geocoder's first full address line, not the joined
                // address2 text.
                autocompleteFragment.setText(currentAddress.getAddressLine(0));
                addressTagRadioGroup.setVisibility(View.VISIBLE);
                addressTagRadioGroup.clearCheck();
                resetAddressSelection();
            } else {
                AppUtils.showMessage(this, "Location not found try again");
            }
        }
        // Updates are stopped whether or not a position was found.
        locationHelper.stopLocationUpdates();
    }

    /**
     * The spinner stays visible until one of the ApiCallback methods hides it. Because this
     * activity is the controller's callback, the list arrives in onSuccessArray.
     */
    public void loadAddresses() {
        customProgressBar.setVisibility(View.VISIBLE);
        final NetworkController controller = new NetworkController(this);
        controller.getAddressList(authToken);
    }

    /**
     * Only reveals cards and never hides them. Tags match without regard to case, so "home" shows
     * the HOME card, and an empty tag shows none.
     */
    public void showAddressTagViews() {
        for (Address2 address : addresses) {
            if (address.getAddressTag() != null) {
                if (address.getAddressTag().equalsIgnoreCase("HOME")) {
                    addressHomeLL.setVisibility(View.VISIBLE);
                }
                if (address.getAddressTag().equalsIgnoreCase("OFFICE")) {
                    addressOfficeLL.setVisibility(View.VISIBLE);
                }
                if (!address.getAddressTag().equalsIgnoreCase("HOME")
                        && !address.getAddressTag().equalsIgnoreCase("OFFICE")
                        && address.getAddressTag().length() > 0) {
                    addressOtherLL.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 2 is treated as an autocomplete result, while the cancel toast appears for
     * any request that returns RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Place picked from the autocomplete search
            if (requestCode == 2) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // If the geocoder finds nothing, the user is asked to try again.
                currentAddress = getAddressFromLocation(place.getLatLng().latitude, place.getLatLng().longitude);
                if (currentAddress == null) {
                    AppUtils.showMessage(this, "Location not found try again");
                    return;
                }
                // The place name comes first, then the geocoder parts; for example "Sunrise
                // Towers", feature "14", thoroughfare "MG Road" and no sub-locality give "Sunrise
                // Towers, 14, MG Road".
                selectedAddress = new Address2();
                StringBuilder sb = new StringBuilder();
                if (place.getName() != null) {
                    sb.append(place.getName().toString());
                }
                if (currentAddress.getFeatureName() != null) {
                    sb.append(", ").append(currentAddress.getFeatureName());
                }
                if (currentAddress.getThoroughfare() != null) {
                    sb.append(", ").append(currentAddress.getThoroughfare());
                }
                if (currentAddress.getSubLocality() != null) {
                    sb.append(", ").append(currentAddress.getSubLocality());
                }
                selectedAddress.setAddress2(sb.toString());
                if (currentAddress.getLocality() != null) {
                    selectedAddress.setCity(currentAddress.getLocality());
                }
                if (currentAddress.getAdminArea() != null) {
                    selectedAddress.setState(currentAddress.getAdminArea());
                }
                if (currentAddress.getCountryName() != null) {
                    selectedAddress.setCountry(currentAddress.getCountryName());
                }
                if (currentAddress.getPostalCode() != null) {
                    selectedAddress.setPincode(currentAddress.getPostalCode());
                } else {
                    pincodeET.setVisibility(View.VISIBLE);
                }
                // The coordinates saved are the place's own, not the geocoder's.
                selectedAddress.setLat(String.valueOf(place.getLatLng().latitude));
                selectedAddress.setLng(String.valueOf(place.getLatLng().longitude));
                addressTagRadioGroup.setVisibility(View.VISIBLE);
                addressTagRadioGroup.clearCheck();
                // The custom tag text is cleared and hidden because resetAddressSelection has just
                // cleared the tag it belonged to.
                addressTagET.setText(null);
                addressTagET.setVisibility(View.GONE);
                resetAddressSelection();
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
            // Autocomplete errors are only logged, and the user sees nothing.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.e(TAG, status.getStatusMessage());
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "Search address cancelled.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * setContentView must come before the view binding and initPlaces, since both need the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address);

        ButterKnife.bind(this);

        selectedService = (ServiceItem2) getIntent().getSerializableExtra("SelectedService");
        // Unchecked cast of the incoming list; it is null when the extra is missing.
        selectedSubServices = (List<SubCategory>) getIntent().getSerializableExtra("SelectedSubServiceList");
        otherServiceName = getIntent().getStringExtra("OtherService");

        // When connectivity is lost, the location settings dialog is shown. Registration happens
        // here and is undone in onDestroy.
        networkReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showLocationSettingsDialog(this);
            }
        });
        registerNetworkReceiver();

        initPlaces();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    /**
     * Stores the chosen type on selectedAddress, which must already be non-null; events for an
     * unchecked button are ignored. "OTHERS" clears and reveals the custom tag field, whose text
     * updateAddressAction later saves as addressTagValue.
     */
    public void onRadioButtonClicked(RadioButton view) {
        boolean checked = view.isChecked();

        switch (view.getId()) {
            case R.id.radio_home:
                if (checked) {
                    selectedAddress.setAddressTag("HOME");
                    addressTagET.setVisibility(View.GONE);
                }
                break;
            case R.id.radio_office:
                if (checked) {
                    selectedAddress.setAddressTag("OFFICE");
                    addressTagET.setVisibility(View.GONE);
                }
                break;
            case R.id.radio_other:
                if (checked) {
                    selectedAddress.setAddressTag("OTHERS");
                    addressTagET.setText("");
                    addressTagET.setError(null);
                    addressTagET.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The saved list is fetched again every time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    /**
     * With a ready helper, the address is read at once; otherwise a request is started, and the
     * result later arrives through onLocationReady, which runs updateCurrentLocationAddress.
     */
    public void setCurrentLocationAction() {
        if (locationHelper.isReady()) {
            updateCurrentLocationAddress();
        } else {
            locationHelper.startLocationRequest();
        }
    }

    /**
     * Highlights the HOME card, greys the other two and clears the house number before loading the
     * saved HOME address, so the saved address1 is not mixed with text typed for another address.
     */
    public void setHomeAddressAction() {
        addressHomeLL.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
        addressHomeTitleTV.setTextColor(getResources().getColor(R.color.bms_olive));
        addressHomeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.bms_olive), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOfficeLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressOfficeTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressOfficeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOtherLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressOtherTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressOtherIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        houseOrFlatNoET.setText("");
        setAddressByTag("HOME");
    }

    /**
     * Same card handling as the HOME action, with OFFICE highlighted and its saved address loaded.
     */
    public void setOfficeAddressAction() {
        addressHomeLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressHomeTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressHomeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOfficeLL.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
        addressOfficeTitleTV.setTextColor(getResources().getColor(R.color.bms_olive));
        addressOfficeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.bms_olive), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOtherLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressOtherTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressOtherIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        houseOrFlatNoET.setText("");
        setAddressByTag("OFFICE");
    }

    /**
     * Same card handling, with the other card highlighted and the first saved address that has a
     * custom tag loaded.
     */
    public void setOtherAddressAction() {
        addressHomeLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressHomeTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressHomeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOfficeLL.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        addressOfficeTitleTV.setTextColor(getResources().getColor(R.color.grey));
        addressOfficeIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN);
        addressOtherLL.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
        addressOtherTitleTV.setTextColor(getResources().getColor(R.color.bms_olive));
        addressOtherIconIV.setColorFilter(
                ContextCompat.getColor(this, R.color.bms_olive), android.graphics.PorterDuff.Mode.SRC_IN);
        houseOrFlatNoET.setText("");
        setAddressByTag("OTHERS");
    }

    /**
     * Checks run in a fixed order and the first failure stops the save. First a typed pincode is
     * copied if it is exactly six characters, and a custom tag if it is longer than one character,
     * so "A" is not copied. Then address1 must exist or come from the house field, the pincode
     * must be six or more characters, a tag must be chosen, "OTHERS" needs a value, and the city
     * must match the session city.
     */
    public void updateAddressAction() {
        if (selectedAddress != null) {
            if (pincodeET.getVisibility() == View.VISIBLE && pincodeET.getText().toString().length() == 6) {
                selectedAddress.setPincode(pincodeET.getText().toString());
            }
            if (addressTagET.getVisibility() == View.VISIBLE && addressTagET.getText().toString().length() > 1) {
                selectedAddress.setAddressTagValue(addressTagET.getText().toString());
            }
            if (selectedAddress.getAddress1() == null || selectedAddress.getAddress1().length() < 1) {
                // A blank or empty house number shows the field error and ends the save.
                if (!AppUtils.isNotBlank(houseOrFlatNoET.getText().toString())
                        || houseOrFlatNoET.getText().toString().length() < 1) {
                    AppUtils.showFieldError(houseOrFlatNoET, "Please enter house/flat number.");
                    return;
                } else {
                    selectedAddress.setAddress1(houseOrFlatNoET.getText().toString());
                }
            }
            // Too short a pincode only triggers validatePincode, and no request is sent.
            if (selectedAddress.getPincode() == null || selectedAddress.getPincode().length() < 6) {
                validatePincode();
            } else {
                if (selectedAddress.getAddressTag() == null || selectedAddress.getAddressTag().length() < 1) {
                    if ((addressTagRadioGroup.getVisibility() == View.VISIBLE && selectedAddress.getAddressTag() == null)
                            || selectedAddress.getAddressTag().length() < 1) {
                        AppUtils.showMessage(this, "Please select address type!");
                    }
                } else {
                    // An "OTHERS" tag with no value blocks the save; the field error appears only
                    // when the custom field is visible and empty.
                    if (selectedAddress.getAddressTag().equalsIgnoreCase("OTHERS") && selectedAddress.getAddressTagValue() == null) {
                        if (addressTagET.getVisibility() == View.VISIBLE && addressTagET.getText().toString().length() < 1) {
                            addressTagET.requestFocus();
                            AppUtils.showFieldError(addressTagET, "Please set address tag.");
                        }
                    } else {
                        // The city must equal the stored "cityName" ignoring case, so "Pune"
                        // passes against "pune"; a null city or any other city shows the error
                        // text instead.
                        if (selectedAddress.getCity() == null
                                || !selectedAddress.getCity().equalsIgnoreCase(SessionManager.getInstance().getString("cityName", null))) {
                            addressErrorMsgTV.setVisibility(View.VISIBLE);
                        } else {
                            customProgressBar.setVisibility(View.VISIBLE);
                            addressErrorMsgTV.setVisibility(View.GONE);
                            final JsonObject params = new JsonObject();
                            // The id is sent only when it is positive, so a saved address is sent
                            // with its id and a newly built one is sent without it.
                            if (selectedAddress.getId() != null && selectedAddress.getId() > 0) {
                                params.addProperty("id", selectedAddress.getId());
                            }
                            params.addProperty("address1", selectedAddress.getAddress1());
                            params.addProperty("address2", selectedAddress.getAddress2());
                            params.addProperty("addressTag", selectedAddress.getAddressTag());
                            if (selectedAddress.getAddressTag().equalsIgnoreCase("OTHERS")) {
                                params.addProperty("addressTagValue", selectedAddress.getAddressTagValue());
                            }
                            params.addProperty("city", selectedAddress.getCity());
                            params.addProperty("country", selectedAddress.getCountry());
                            // Every saved address is sent marked as the default.
                            params.addProperty("isDefault", true);
                            params.addProperty("lat", selectedAddress.getLat());
                            params.addProperty("lng", selectedAddress.getLng());
                            params.addProperty("pincode", selectedAddress.getPincode());
                            params.addProperty("state", selectedAddress.getState());
                            // The save response goes to an AddressCallback built around this
                            // activity, not to this activity's own ApiCallback methods.
                            final NetworkController controller = new NetworkController(new AddressCallback(this));
                            controller.addUpdateAddress(authToken, params);
                        }
                    }
                }
            }
        } else {
            AppUtils.showMessage(this, "Please select address!");
        }
    }
}
