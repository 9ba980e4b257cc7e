/*
 * Forwards a debounced click from its bound view to the dashboard's notification-viewing action;
 * the binding reference is kept but not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardNotificationClickListener extends DebouncingOnClickListener {
    DashboardNotificationClickListener(DashboardActivity_ViewBinding binding, DashboardActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.viewNotificationAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final DashboardActivity_ViewBinding binding;
    final DashboardActivity activity;
}
