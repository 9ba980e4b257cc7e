/*
 * Lets the user pick a service city. onCreate asks NetworkController for the city list; an array
 * reply is parsed with Gson and shown through CityAdapter, and an object reply with a "message" is
 * shown as an error. A city tapped in the list, or matched from the device location, is saved to
 * SessionManager, and the dashboard then starts as the only activity. The location path starts at
 * currentLocation. It uses LocationService directly when that service is ready, or starts a
 * request and waits for onLocationReady.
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
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.ApiCallback;
import app.listener.CitySelectListener;
import app.listener.LocationReadyListener;
import app.model.City;
import app.model.ErrorResponse;
import app.receiver.ConnectivityReceiver;
import com.google.gson.Gson;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.CityAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.LocationService;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectedCityActivity extends AppCompatActivity implements ApiCallback, CitySelectListener, LocationReadyListener {

    private static final String TAG = SelectedCityActivity.class.getName();

    RecyclerView cityRV;

    ProgressBar customProgressBar;

    /**
     * Stays null until onSuccessArray runs; selectCityByLocation iterates it, so location matching
     * needs the list to have loaded.
     */
    private List<City> cities;
    /**
     * Set only when a location lookup matches a city.
     */
    private City selectedCity;

    private LocationService locationHelper;

    private ConnectivityReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        networkReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(SelectedCityActivity.this);
            }
        });
        registerNetworkReceiver();
        loadCities();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    private void loadCities() {
        // Created before the city request so that currentLocation, triggered from the bound
        // location row, always has a helper.
        locationHelper = new LocationService(this);
        customProgressBar.setVisibility(View.VISIBLE);
        NetworkController networkController = new NetworkController(this);
        networkController.getCityList();
    }

    private void registerNetworkReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void setupCityList() {
        cityRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CityAdapter cityAdapter = new CityAdapter(this, cities);
        cityRV.setAdapter(cityAdapter);
    }

    /**
     * Returns the first geocoder result for the coordinates, or null when there is none or the
     * lookup throws IOException.
     */
    public Address getAddressFromLocation(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (!addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCitySelected(City selectedCity) {
        Intent intent = new Intent(this, DashboardActivity.class);
        // The city's id, name and image URL are stored as strings. RegistrationActivity later
        // checks "cityName" to decide whether city selection can be skipped.
        SessionManager.getInstance().putString("id", selectedCity.getId().toString());
        SessionManager.getInstance().putString("cityName", selectedCity.getName());
        SessionManager.getInstance().putString("imgUrl", selectedCity.getImageUrl());
        // The new-task and clear-task flags plus finishAffinity leave the dashboard as the only
        // activity, so back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onLocationReady() {
        selectCityByLocation();
    }

    public void currentLocation() {
        if (locationHelper.isReady()) {
            selectCityByLocation();
        } else {
            locationHelper.startLocationRequest();
        }
    }

    /**
     * Matches the geocoded locality against the city names, ignoring case; the first match wins.
     * For example, a locality of "pune" selects a city named "Pune". A null locality never matches
     * and produces the "not available" message. If no location is available, no message is shown.
     */
    public void selectCityByLocation() {
        locationHelper.getLocation();
        if (locationHelper.locationAvailable) {
            Double latitude = locationHelper.getLatitude();
            Double longitude = locationHelper.getLongitude();
            Address address = getAddressFromLocation(latitude, longitude);
            if (address != null) {
                String cityName = address.getLocality();
                boolean found = false;
                for (City cityItem : cities) {
                    if (cityItem.getName().equalsIgnoreCase(cityName)) {
                        found = true;
                        selectedCity = cityItem;
                        break;
                    }
                }
                if (found) {
                    onCitySelected(selectedCity);
                } else {
                    AppUtils.showMessage(this, "Our service is not available in current city!");
                }
            } else {
                AppUtils.showMessage(this, "Location not found try again");
            }
        }
        // Location updates are stopped on every path, including when no location was available.
        locationHelper.stopLocationUpdates();
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        Gson gson = new Gson();
        // Any object response with a "message" key is shown as an error. Other object responses
        // are ignored.
        if (response.has("message")) {
            ErrorResponse errorData = gson.fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(this, errorData.getMessage());
        }
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");
        Gson gson = new Gson();
        // Gson needs the list's element type, which the token's getType supplies, to build the
        // List of City objects.
        cities = gson.fromJson(response.toString(), new CityListTypeToken(this).getType());
        // A new adapter is created each time a city array arrives.
        setupCityList();
    }

    @Override
    public void onFailure(String msg) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "failure");
        AppUtils.showMessage(this, msg);
    }
}
