/*
 * Collects a delivery address for buying an audit and passes an order JSON to the host activity.
 * onCreateView binds the views, reads the "AuditInfo" argument and runs initViews, which slides
 * the card in and requests the states. The two response handlers fill the package-visible states
 * and cities lists and call the matching setup method. Picking a state empties the city list and
 * requests that state's cities. Submitting checks the inputs and builds the order.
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

import app.listener.BuyAuditListener;
import app.model.City;
import app.model.ServiceCategory;
import app.model.State;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

public class BuyAuditDialogFragment extends androidx.fragment.app.DialogFragment {

    static final String TAG = BuyAuditDialogFragment.class.getName();
    Spinner stateSpinner;

    /**
     * Public, and hidden by the response handlers when a request ends.
     */
    public ProgressBar customProgressBar;

    CardView buyAuditDialogCV;

    TextInputLayout addressTIL;

    TextInputEditText addressTIET;

    TextInputLayout streetTIL;

    TextInputEditText streetTIET;

    TextInputLayout countryTIL;

    TextInputEditText countryTIET;

    TextInputLayout pinCodeTIL;

    TextInputEditText pinCodeTIET;

    Spinner citySpinner;

    private BuyAuditListener callback;
    private NetworkController apiRequest;

    private CitySpinnerAdapter cityAdapter;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * "Bearer " plus the saved auth token; only the city request sends it.
     */
    private String authHeader;
    private String userName;
    private String userEmail;
    private String mobileNumber;
    /**
     * Null until the state spinner reports a pick; choosing position 0 puts a fresh State here.
     */
    private State selectedState;
    private City selectedCity;

    private ServiceCategory auditInfo;
    /**
     * The response handlers fill these with a placeholder at position 0, so a spinner position
     * indexes these lists directly.
     */
    List<State> states;
    List<City> cities;


    /**
     * Throws if the fragment is detached, because requireNonNull rejects a null activity; the
     * height sets how far the card slides.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Sends {"id": stateId} with the auth header, so selectedState must already be set; each call
     * replaces apiRequest with a new controller.
     */
    private void loadCities() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("id", selectedState.getId());

        apiRequest = new NetworkController(new BuyAuditCityResponseHandler(this));
        apiRequest.getCitiesByState(authHeader, params);
    }

    private void loadStates() {
        customProgressBar.setVisibility(View.VISIBLE);

        apiRequest = new NetworkController(new BuyAuditStateResponseHandler(this));
        apiRequest.getStateList();
    }

    final void setupStateSpinner() {
        StateSpinnerAdapter stateAdapter = new StateSpinnerAdapter(MyApplication.getInstance().getApplicationContext(), states);
        stateSpinner.setAdapter(stateAdapter);
    }

    void selectedState(int position) {
        // The city chosen belongs to the state before, so it goes with it.
        selectedCity = new City();
        // Position 0 is the "Select State" placeholder. Example: with [placeholder, A, B],
        // position 2 picks B and requests B's cities.
        if (position >= 1) {
            selectedState = states.get(position);
            // Both branches request cities. When an old list is present it is first emptied and
            // the adapter told, so the old state's cities are not offered while the reply is
            // pending.
            if (cities == null || cities.isEmpty()) {
                loadCities();
            } else {
                cities.clear();
                cityAdapter.notifyDataSetChanged();
                loadCities();
            }
        }
        else {
            // The placeholder resets the state and empties any city list, with no request.
            selectedState = new State();
            // cities stays null until the first city reply, and that reply also creates
            // cityAdapter, so the adapter exists whenever the list does.
            if (cities != null) {
                cities.clear();
                cityAdapter.notifyDataSetChanged();
            }
        }
    }

    final void setupCitySpinner() {
        cityAdapter = new CitySpinnerAdapter(MyApplication.getInstance().getApplicationContext(), cities);
        citySpinner.setAdapter(cityAdapter);
    }

    void selectedCity(int position) {
        // As with states, position 0 clears the pick instead of indexing the list.
        if (position >= 1) {
            selectedCity = cities.get(position);
        }
        else {
            selectedCity = new City();
        }
    }

    /**
     * An empty city reply leaves the cleared list empty, and then this shows a notice; it returns
     * false in every case.
     */
    boolean serviceNotAvailable() {
        if (cities == null || cities.isEmpty()) {
            AppUtils.showMessage(getActivity(), "Service not available in selected state!");
        }
        return false;
    }

    /**
     * The listener is set after the start call, yet it still sees the end, which comes on later
     * frames.
     */
    private void dismissWithAnimation(){
        buyAuditDialogCV.startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new BuyAuditAnimationListener(this));
    }

    private void initViews() {
        Objects.requireNonNull(addressTIL.getEditText()).addTextChangedListener(new AddressTextWatcher(this));

        Objects.requireNonNull(streetTIL.getEditText()).addTextChangedListener(new StreetTextWatcher(this));

        Objects.requireNonNull(countryTIL.getEditText()).addTextChangedListener(new CountryTextWatcher(this));

        Objects.requireNonNull(pinCodeTIL.getEditText()).addTextChangedListener(new PinCodeTextWatcher(this));

        // The host activity must implement BuyAuditListener, or this cast throws
        // ClassCastException.
        callback = (BuyAuditListener) getActivity();

        authHeader = "Bearer " + SessionManager.getInstance().getString("authToken", null);
        // Email and mobile number may be null; buyAuditAction then leaves them out of the order.
        userName = SessionManager.getInstance().getString("name", null);
        userEmail = SessionManager.getInstance().getString("email", null);
        mobileNumber = SessionManager.getInstance().getString("mobileNumber", null);

        // Example: on a 1920 px screen the card starts 1920 px above its place and slides down in
        // 500 ms; dismissing slides it 1920 px down.
        int screenHeight = getScreenHeight();
        slideInAnimation = new TranslateAnimation(0, 0, -screenHeight, 0);
        slideInAnimation.setDuration(500);
        slideOutAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        slideOutAnimation.setDuration(500);
        animateInAndLoadStates();
    }

    private void animateInAndLoadStates() {
        buyAuditDialogCV.startAnimation(slideInAnimation);
        loadStates();
    }

    /**
     * Fields are checked in form order and the first failure returns, so only one error shows at a
     * time. State and city have no input layout, so they report through a message.
     */
    private boolean validateInputs() {
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(addressTIET.getText()).toString())) {
            AppUtils.showFieldError(addressTIL,"Address can't be empty!");
            return false;
        }
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(streetTIET.getText()).toString())) {
            AppUtils.showFieldError(streetTIL,"Street can't be empty!");
            return false;
        }
        // State and city pass only when the recorded pick has a non-empty name.
        if (selectedState == null || !AppUtils.isNotEmpty(selectedState.getName())) {
            AppUtils.showMessage(getActivity(), "State can't be empty!");
            return false;
        }
        if (selectedCity == null || !AppUtils.isNotEmpty(selectedCity.getName())) {
            AppUtils.showMessage(getActivity(), "City can't be empty!");
            return false;
        }
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(countryTIET.getText()).toString())) {
            AppUtils.showFieldError(countryTIL,"Country can't be empty!");
            return false;
        }
        // Emptiness is reported before format, so isValidPincode sees only non-empty text.
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(pinCodeTIET.getText()).toString())) {
            AppUtils.showFieldError(pinCodeTIL,"Pincode can't be empty!");
            return false;
        }
        if (!AppUtils.isValidPincode(pinCodeTIET.getText().toString())) {
            AppUtils.showFieldError(pinCodeTIL,"Please enter valid pincode!");
            return false;
        }
        return true;
    }

    /**
     * On invalid input nothing is built. The order holds auditId, deviceType "ANDROID", optional
     * email and mobileNumber, name and a nested address object. It goes to the host activity, not
     * to the network.
     */
    void buyAuditAction() {
        if (validateInputs()) {
            JsonObject orderParams = new JsonObject();
            orderParams.addProperty("auditId", auditInfo.getId());
            orderParams.addProperty("deviceType", "ANDROID");
            if (userEmail != null) {
                orderParams.addProperty("email", userEmail);
            }
            if (mobileNumber != null) {
                orderParams.addProperty("mobileNumber", mobileNumber);
            }
            // The name is added even when null, and Gson stores that as JSON null.
            orderParams.addProperty("name", userName);

            JsonObject addressParams  = new JsonObject();
            addressParams.addProperty("address1", Objects.requireNonNull(addressTIET.getText()).toString());
            addressParams.addProperty("address2", Objects.requireNonNull(streetTIET.getText()).toString());
            addressParams.addProperty("city", selectedCity.getName());
            addressParams.addProperty("state", selectedState.getName());
            addressParams.addProperty("country", Objects.requireNonNull(countryTIET.getText()).toString());
            addressParams.addProperty("pincode", Objects.requireNonNull(pinCodeTIET.getText()).toString());
            orderParams.add("address", addressParams);

            callback.requestBuyAudit(orderParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_audit_dialog, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null){
            auditInfo = (ServiceCategory) getArguments().getSerializable("AuditInfo");
        }
        initViews();
        return view;
    }

    void dialogCancelAction() {
        dismissWithAnimation();
    }

    public void dialogCloseAction() {
        dismissWithAnimation();
    }

}
