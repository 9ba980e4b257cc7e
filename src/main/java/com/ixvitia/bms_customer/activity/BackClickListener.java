/*
 * Forwards a debounced click to the add/update-device activity's backToHomeAction. The ButterKnife
 * base class discards clicks that arrive too soon after an accepted one, so navigation runs only
 * once per tap burst.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener
{
    final AddUpdateDeviceActivity_ViewBinding binding;
    final AddUpdateDeviceActivity activity;
    
    BackClickListener(final AddUpdateDeviceActivity_ViewBinding binding, final AddUpdateDeviceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.backToHomeAction();
    }
}
