/*
 * Collects an address for buying a service package in a dialog that slides in and out, loads
 * states and then cities from the network, validates the form and hands the built JSON to the
 * hosting activity. onCreateView binds views and reads the "AMCInfo" argument. It then calls
 * initialize, which wires text watchers, reads session values, builds the animations and starts
 * showDialog, and showDialog fetches states. setupStateSpinner and setupCitySpinner render
 * whatever the states and cities lists hold, so those lists must be filled before they run. A
 * spinner selection updates selectedStateItem or selectedCityItem, which validation and the
 * request then read.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.CitySpinnerAdapter;
import com.ixvitia.bms_customer.adapter.StateSpinnerAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.ixvitia.bms_customer.utils.MyApplication;

import app.listener.BuyAmcListener;
import app.model.City;
import app.model.ServicePackage;
import app.model.State;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

public class BuyAmcDialogFragment extends DialogFragment {
    static final String TAG = BuyAmcDialogFragment.class.getCanonicalName();
    private Boolean isReady = true;

    CardView buyAmcDialogCV;
    TextInputLayout addressTIL;
    TextInputEditText addressTIET;
    TextInputLayout streetTIL;
    TextInputEditText streetTIET;
    Spinner stateSpinner;
    Spinner citySpinner;
    TextInputLayout countryTIL;
    TextInputEditText countryTIET;
    TextInputLayout pinCodeTIL;
    TextInputEditText pinCodeTIET;

    public ProgressBar customProgressBar;

    /**
     * Lists behind the two spinners; selectedState and selectedCity treat position 0 as no choice
     * and read from index 1 up.
     */
    List<State> states;
    List<City> cities;

    private BuyAmcListener callback;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    private String userName, userEmail, mobileNumber;

    /**
     * Package being bought, read from the "AMCInfo" argument; buyAmcAction sends its id as amcId.
     */
    private ServicePackage amcInfo;
    private State selectedStateItem;
    private City selectedCityItem;
    private CitySpinnerAdapter cityAdapter;

    private NetworkController apiService;
    private String authHeader;

    public BuyAmcDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buy_amc_dialog, container, false);

        // Fills the view fields through the matching _ViewBinding class; it must run before
        // initialize, which dereferences those fields.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            amcInfo = (ServicePackage) getArguments().getSerializable("AMCInfo");
        }

        initialize();

        return view;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Throws when the fragment has no activity; the pixel height sets how far the dialog
        // slides.
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Creates a new controller for each request, with a callback tied to this fragment, and sends
     * the selected state's id with the auth header.
     */
    private void fetchCities() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject args = new JsonObject();
        args.addProperty("id", selectedStateItem.getId());
        apiService = new NetworkController(new BuyAmcCityResponseCallback(this));
        apiService.getCitiesByState(authHeader, args);
    }

    /**
     * Unlike the city request, the state list is requested without the auth header.
     */
    private void fetchStates() {
        customProgressBar.setVisibility(View.VISIBLE);
        apiService = new NetworkController(new BuyAmcStateResponseCallback(this));
        apiService.getStateList();
    }

    private void hideDialog() {
        buyAmcDialogCV.startAnimation(slideOutAnimation);
        // The listener is attached just after the start and still gets the end event, because the
        // animation advances on later frames.
        slideOutAnimation.setAnimationListener(new BuyAmcAnimationListener(this));
    }

    private void initialize() {
        Objects.requireNonNull(addressTIL.getEditText()).addTextChangedListener(new AddressTextWatcher(this));
        Objects.requireNonNull(streetTIL.getEditText()).addTextChangedListener(new StreetTextWatcher(this));
        Objects.requireNonNull(countryTIL.getEditText()).addTextChangedListener(new CountryTextWatcher(this));
        Objects.requireNonNull(pinCodeTIL.getEditText()).addTextChangedListener(new PinCodeTextWatcher(this));

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        callback = (BuyAmcListener) getActivity();

        // getInstance returns null until SessionManager.initialize has run, so that call must
        // happen before this dialog opens.
        String token = SessionManager.getInstance().getString("authToken", null);
        userName = SessionManager.getInstance().getString("name", null);
        userEmail = SessionManager.getInstance().getString("email", null);
        mobileNumber = SessionManager.getInstance().getString("mobileNumber", null);
        authHeader = "Bearer " + token;

        int height = getScreenHeight();
        // Example: with a height of 1920 px, the card moves from y = -1920 (one screen above) to 0
        // in 500 ms; slide-out moves it from 0 to 1920, below the screen.
        slideInAnimation = new TranslateAnimation(0, 0, -height, 0);
        slideInAnimation.setDuration(500);

        slideOutAnimation = new TranslateAnimation(0, 0, 0, height);
        slideOutAnimation.setDuration(500);

        showDialog();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. Example: with both street and pincode empty, only the street error appears. Spinners
     * have no input layout, so state and city failures show a message instead.
     */
    private boolean validateInputs() {
        if(!AppUtils.isNotEmpty(Objects.requireNonNull(addressTIET.getText()).toString())) {
            AppUtils.showFieldError(addressTIL, "Address can't be empty!");
            return false;
        }
        else if(!AppUtils.isNotEmpty(Objects.requireNonNull(streetTIET.getText()).toString())) {
            AppUtils.showFieldError(streetTIL, "Street can't be empty!");
            return false;
        }
        else if(selectedStateItem == null || !AppUtils.isNotEmpty(selectedStateItem.getName())) {
            AppUtils.showMessage(getActivity(), "State can't be empty!");
            return false;
        }
        else if(selectedCityItem == null || !AppUtils.isNotEmpty(selectedCityItem.getName())) {
            AppUtils.showMessage(getActivity(),"City can't be empty!");
            return false;
        }
        else if(!AppUtils.isNotEmpty(Objects.requireNonNull(countryTIET.getText()).toString())) {
            AppUtils.showFieldError(countryTIL, "Country can't be empty!");
            return false;
        }
        else if(!AppUtils.isNotEmpty(Objects.requireNonNull(pinCodeTIET.getText()).toString())) {
            AppUtils.showFieldError(pinCodeTIL, "Pincode can't be empty!");
            return false;
        }
        else if(!AppUtils.isValidPincode(pinCodeTIET.getText().toString())) {
            AppUtils.showFieldError(pinCodeTIL, "Please enter valid pincode!");
            return false;
        }
        else
            return true;
    }

    void setupCitySpinner() {
        // The adapter holds the cities list itself, so clearing that list and notifying updates
        // the spinner without a new adapter.
        cityAdapter = new CitySpinnerAdapter(MyApplication.getInstance().getApplicationContext(), cities);
        citySpinner.setAdapter(cityAdapter);
    }

    void setupStateSpinner() {
        StateSpinnerAdapter stateAdapter = new StateSpinnerAdapter(MyApplication.getInstance().getApplicationContext(),
                states);
        stateSpinner.setAdapter(stateAdapter);
    }

    private void showDialog() {
        buyAmcDialogCV.startAnimation(slideInAnimation);
        fetchStates();
    }

    /**
     * Nothing is sent if validation fails. Email and mobile number are left out when the session
     * has none, while a missing name is sent as JSON null by Gson's addProperty. Address fields
     * nest under "address", and the result goes to the activity's buyAmc.
     */
    void buyAmcAction() {
        if(validateInputs()) {
            JsonObject args = new JsonObject();
            args.addProperty("amcId", amcInfo.getId());
            args.addProperty("deviceType", "ANDROID");
            if (userEmail != null) args.addProperty("email", userEmail);
            if (mobileNumber != null) args.addProperty("mobileNumber", mobileNumber);
            args.addProperty("name", userName);

            JsonObject address = new JsonObject();
            address.addProperty("address1", Objects.requireNonNull(addressTIET.getText()).toString());
            address.addProperty("address2", Objects.requireNonNull(streetTIET.getText()).toString());
            address.addProperty("city", selectedCityItem.getName());
            address.addProperty("state", selectedStateItem.getName());
            address.addProperty("country", Objects.requireNonNull(countryTIET.getText()).toString());
            address.addProperty("pincode", Objects.requireNonNull(pinCodeTIET.getText()).toString());

            args.add("address", address);
            callback.buyAmc(args);
        }
    }

    /**
     * Cancel and close behave the same: both start the slide-out animation.
     */
    void dialogCancelAction() {
        hideDialog();
    }

    public void dialogCloseAction() {
        hideDialog();
    }

    void selectedState(int position) {
        // The city chosen belongs to the state before, so it goes with it.
        selectedCityItem = new City();
        // Example: position 3 selects states.get(3), empties the old city list and requests the
        // cities of that state.
        if (position >= 1) {
            selectedStateItem = states.get(position);
            // The city adapter is only notified when there were cities to remove.
            if(cities != null && !cities.isEmpty()){
                cities.clear();
                cityAdapter.notifyDataSetChanged();
            }
            fetchCities();
        } else {
            // Position 0 stands for no state, so an empty State replaces the choice and the city
            // list is emptied without a new request.
            selectedStateItem = new State();
            if(cities != null){
                cities.clear();
                cityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the message only while no cities are loaded; it returns false in every case.
     */
    boolean serviceNotAvailable() {
        if(cities == null || cities.isEmpty())
            AppUtils.showMessage(getActivity(),"Service not available in selected state!");
        return false;
    }

    /**
     * Position 0 leaves an empty City, which validateInputs then checks by its name.
     */
    void selectedCity(int position) {
        if (position >= 1)
            selectedCityItem = cities.get(position);
        else
            selectedCityItem = new City();
    }
}
