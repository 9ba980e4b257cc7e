/*
 * Click handler for DashboardActivity's order-summary control. It calls viewOrderSummaryAction,
 * and ButterKnife's debouncing base class lets a quick burst of taps trigger it only once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewOrderSummaryClickListener extends DebouncingOnClickListener {

    final DashboardActivity_ViewBinding binding;
    final DashboardActivity activity;

    ViewOrderSummaryClickListener(DashboardActivity_ViewBinding binding, DashboardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewOrderSummaryAction();
    }
}
