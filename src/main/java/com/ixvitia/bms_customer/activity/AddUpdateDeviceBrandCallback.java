/*
 * Receives the outcome of a brand-list request and writes it straight into
 * AddUpdateDeviceActivity. Each of the four callbacks first hides the activity's progress bar.
 * Failure text, and objects carrying a "message" key, are shown to the user through
 * AppUtils.showMessage. An array response is parsed by Gson into Brand objects through
 * BrandListTypeToken, put after a placeholder entry, stored in the activity's brands field, and
 * then the brand spinner is rebuilt.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;

import app.model.Brand;
import app.model.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AddUpdateDeviceBrandCallback implements ApiCallback {

    final AddUpdateDeviceActivity activity;

    AddUpdateDeviceBrandCallback(AddUpdateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errors) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "failure");
        AppUtils.showMessage(this.activity, errors);
    }

    @Override
    public void onSuccess() {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "Success");
    }

    @Override
    public void onSuccessObject(JSONObject object) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessObject");

        // An object with a "message" key is shown as an error; other objects are ignored.
        if (object.has("message")) {
            ErrorResponse error = new Gson().fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(this.activity, error.getMessage());
        }
    }

    @Override
    public void onSuccessArray(JSONArray array) {
        this.activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessResponseArray");
        // Gson needs the TypeToken subclass to keep the generic List<Brand> type at runtime; a raw
        // List type would not give Brand elements.
        List<Brand> brands = new Gson().fromJson(
            array.toString(), new BrandListTypeToken(this).getType()
        );
        // When parsing yields null, the activity's brands list and spinner are left as they were.
        if (brands != null) {
            // The placeholder with id 0 always sits at index 0, so server brands start at index 1;
            // three returned brands give a four-entry list.
            Brand brand = new Brand();
            brand.setId(0L);
            brand.setName("Select Brand");
            // A fresh list replaces the old one rather than appending to it, so a repeated
            // response does not duplicate brands.
            this.activity.brands = new ArrayList<>();
            this.activity.brands.add(brand);
            this.activity.brands.addAll(brands);
            this.activity.populateBrandSpinner();
        }
    }
}
