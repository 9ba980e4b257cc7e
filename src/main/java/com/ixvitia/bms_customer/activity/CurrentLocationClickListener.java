/*
 * Forwards a debounced click to the city-selection activity's currentLocation method. The
 * ButterKnife base class drops clicks that follow an accepted one too closely, so a double tap
 * does not start the action twice.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrentLocationClickListener extends DebouncingOnClickListener
{
    final SelectedCityActivity_ViewBinding binding;
    final SelectedCityActivity activity;
    
    CurrentLocationClickListener(final SelectedCityActivity_ViewBinding binding, final SelectedCityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.currentLocation();
    }
}
