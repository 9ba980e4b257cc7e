/*
 * Forwards a debounced click to OrderDetailsInfoDialogFragment.payNowAction; the ButterKnife base
 * class lets only the first of several rapid clicks through, so one tap calls payNowAction once.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayNowClickListener extends DebouncingOnClickListener {
    final OrderDetailsInfoDialogFragment_ViewBinding binding;
    final OrderDetailsInfoDialogFragment fragment;

    PayNowClickListener(OrderDetailsInfoDialogFragment_ViewBinding orderDetailsInfoDialogFragment_ViewBinding, OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.binding = orderDetailsInfoDialogFragment_ViewBinding;
        this.fragment = orderDetailsInfoDialogFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.payNowAction();
    }
}
