/*
 * Forwards a debounced click from its bound view to the date and time slot activity's
 * select-tomorrow action; the binding reference is kept but not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateTimeSlotTomorrowClickListener extends DebouncingOnClickListener {
    DateTimeSlotTomorrowClickListener(DateTimeSlotActivity_ViewBinding binding, DateTimeSlotActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.selectTomorrowAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final DateTimeSlotActivity_ViewBinding binding;
    final DateTimeSlotActivity activity;
}
