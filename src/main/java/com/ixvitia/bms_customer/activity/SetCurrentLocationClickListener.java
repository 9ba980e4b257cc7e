/*
 * Click handler for AddressActivity's set-current-location control. It calls
 * setCurrentLocationAction, and ButterKnife's debouncing base class collapses rapid repeated taps
 * into one call.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetCurrentLocationClickListener extends DebouncingOnClickListener {

    final AddressActivity_ViewBinding binding;
    final AddressActivity activity;

    SetCurrentLocationClickListener(AddressActivity_ViewBinding binding, AddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setCurrentLocationAction();
    }
}
