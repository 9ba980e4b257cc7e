/*
 * Forwards a debounced click to OrderDetailsInfoDialogFragment.closeDialogAction; the ButterKnife
 * base class drops rapid repeat clicks, so one tap does not run the action twice.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailsCloseListener extends DebouncingOnClickListener {
    final OrderDetailsInfoDialogFragment_ViewBinding binding;
    final OrderDetailsInfoDialogFragment fragment;

    OrderDetailsCloseListener(OrderDetailsInfoDialogFragment_ViewBinding orderDetailsInfoDialogFragment_ViewBinding, OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.binding = orderDetailsInfoDialogFragment_ViewBinding;
        this.fragment = orderDetailsInfoDialogFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs on the main thread, where View click callbacks are delivered.
        this.fragment.closeDialogAction();
    }
}
