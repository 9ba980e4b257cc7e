/*
 * Receives the category-list response for AddUpdateDeviceActivity and writes the result straight
 * into the activity's fields. An array becomes the category list with a placeholder in front,
 * after which the category spinner is filled. Every outcome first hides the progress bar that
 * loadCategories showed.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;
import android.view.View;

import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.model.ProductCategoryOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A {@link ApiCallback} instance that receives request responses
 */

class ProductCategoryListCallback implements ApiCallback {
    final AddUpdateDeviceActivity activity;

    ProductCategoryListCallback(AddUpdateDeviceActivity addUpdateDeviceActivity) {
        this.activity = addUpdateDeviceActivity;
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "failure");
        AppUtils.showMessage(activity, errorMessage);

    }

    @Override
    public void onSuccessArray(JSONArray jsonArray) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessResponseArray");
        // The TypeToken supplies the generic List type that Gson needs to build
        // ProductCategoryOption elements.
        List<ProductCategoryOption> categories = new Gson().fromJson(jsonArray.toString(), new ProductCategoryListTypeToken(this).getType());
        // A null parse result leaves the activity's list and spinner as they were.
        if (categories != null) {
            // The placeholder at index 0 has id 0, and selectedProductCategory ignores positions
            // below 1, so it never counts as a choice. Two categories from the server give a list
            // of three, at positions 1 and 2.
            ProductCategoryOption noSelection = new ProductCategoryOption();
            noSelection.setId(0L);
            noSelection.setName("Select Category");
            // A new list replaces any earlier one instead of adding to it.
            activity.productCategories = new ArrayList<>();
            activity.productCategories.add(noSelection);
            activity.productCategories.addAll(categories);
            activity.populateCategorySpinner();
        }
    }

    @Override
    public void onSuccessObject(JSONObject jsonObject) {
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "SuccessObject");
        // Only bodies with a "message" key are read as an ErrorResponse and shown; other bodies
        // are ignored.
        if (jsonObject.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
            AppUtils.showMessage(activity, errorResponse.getMessage());
        }
    }

    @Override
    public void onSuccess() {
        // A reply with no body only hides the progress bar and leaves the list unchanged.
        activity.customProgressBar.setVisibility(View.GONE);
        Log.i(AddUpdateDeviceActivity.TAG, "Success");
    }
}
