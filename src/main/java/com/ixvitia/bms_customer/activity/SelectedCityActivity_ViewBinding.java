/*
 * Connects SelectedCityActivity's layout to it. The constructor assigns the city list and progress
 * bar fields and attaches a click listener, built with this binding and the activity, to the
 * current-location row. unbind clears those fields, detaches the listener, and throws if called a
 * second time.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class SelectedCityActivity_ViewBinding implements Unbinder {
    private SelectedCityActivity target;

    /**
     * Kept only so unbind can remove its click listener; the activity has no field for it.
     */
    private View currentLocationView;

    public SelectedCityActivity_ViewBinding(SelectedCityActivity target, View source) {
        this.target = target;

        target.cityRV = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'cityRV'", RecyclerView.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.current_location_rl, "method 'currentLocation'");
        currentLocationView = view;
        view.setOnClickListener(new CurrentLocationClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectedCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityRV = null;
        target.customProgressBar = null;

        currentLocationView.setOnClickListener(null);
        currentLocationView = null;
    }
}
