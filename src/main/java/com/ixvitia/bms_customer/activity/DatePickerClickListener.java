/*
 * Forwards a debounced click to the add/update-device activity's openDatePickerAction. The
 * ButterKnife base class drops clicks that follow an accepted one too closely, so a double tap
 * opens the picker once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatePickerClickListener extends DebouncingOnClickListener
{
    final AddUpdateDeviceActivity_ViewBinding binding;
    final AddUpdateDeviceActivity activity;
    
    DatePickerClickListener(final AddUpdateDeviceActivity_ViewBinding binding, final AddUpdateDeviceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.openDatePickerAction();
    }
}
