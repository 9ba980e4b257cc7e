/*
 * Forwards a debounced click from its bound view to the date and time slot activity's back-to-home
 * action; the stored binding is not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateTimeSlotBackToHomeClickListener extends DebouncingOnClickListener {
    DateTimeSlotBackToHomeClickListener(DateTimeSlotActivity_ViewBinding binding, DateTimeSlotActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.backToHomeAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final DateTimeSlotActivity_ViewBinding binding;
    final DateTimeSlotActivity activity;
}
