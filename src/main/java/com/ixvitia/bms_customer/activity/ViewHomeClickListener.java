/*
 * Forwards a click on its view to the dashboard activity's viewHomeAction; the debouncing base
 * class ignores repeat clicks that come in quick succession.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewHomeClickListener extends DebouncingOnClickListener {
    final DashboardActivity_ViewBinding binding;
    final DashboardActivity activity;

    ViewHomeClickListener(DashboardActivity_ViewBinding binding, DashboardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewHomeAction();
    }
}
