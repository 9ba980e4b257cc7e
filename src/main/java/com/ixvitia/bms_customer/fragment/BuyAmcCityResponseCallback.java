/*
 * Handles the city-list API reply for BuyAmcDialogFragment: each outcome hides the progress bar,
 * failures and message objects are shown to the user, and an array reply replaces fragment.cities,
 * with a prompt entry first, before the city spinner is rebuilt.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.Gson;
import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import app.api.ApiCallback;
import app.model.City;
import app.model.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BuyAmcCityResponseCallback implements ApiCallback
{
    final BuyAmcDialogFragment fragment;
    
    BuyAmcCityResponseCallback(BuyAmcDialogFragment buyAmcDialogFragment) {
        this.fragment = buyAmcDialogFragment;
    }
    
    @Override
    public void onFailure(final String message) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(BuyAmcDialogFragment.TAG, "failure");
        AppUtils.showMessage(this.fragment.getActivity(), message);
    }
    
    @Override
    public void onSuccess() {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(BuyAmcDialogFragment.TAG, "Success");
    }
    
    @Override
    public void onSuccessArray(final JSONArray jsonArray) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(BuyAmcDialogFragment.TAG, "SuccessResponseArray");
        // The TypeToken subclass keeps the List<City> type at runtime so Gson builds City objects.
        final List<City> list = new Gson().fromJson(jsonArray.toString(), new BuyAmcCityListTypeToken(this).getType());
        // A null or empty result leaves the old list and spinner untouched.
        if (list != null && !list.isEmpty()) {
            this.fragment.cities = new ArrayList<>();
            // The id-0 prompt takes position 0, so three cities from the server become a list of
            // four with the real ones at 1 to 3.
            final City city = new City();
            city.setId(0L);
            city.setName("Select City");
            this.fragment.cities.add(city);
            this.fragment.cities.addAll(list);
            this.fragment.setupCitySpinner();
        }
    }
    
    @Override
    public void onSuccessObject(final JSONObject jsonObject) {
        this.fragment.customProgressBar.setVisibility(View.GONE);
        Log.i(BuyAmcDialogFragment.TAG, "SuccessObject");
        // Objects without a message key only hide the progress bar.
        if (jsonObject.has("message")) {
            final ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.fragment.getActivity(), errorResponse.getMessage());
        }
    }
}
