/*
 * Forwards a debounced click from its bound view to the date and time slot activity's proceed
 * action; the binding reference is kept but not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateTimeSlotProceedClickListener extends DebouncingOnClickListener {
    DateTimeSlotProceedClickListener(DateTimeSlotActivity_ViewBinding binding, DateTimeSlotActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.selectTimeSlotProceedAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final DateTimeSlotActivity_ViewBinding binding;
    final DateTimeSlotActivity activity;
}
