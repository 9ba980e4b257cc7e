/*
 * Forwards a debounced click to the order-success dialog's goToHomeAction; ButterKnife's base
 * class drops repeat taps that arrive before clicks are re-enabled.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSuccessfulGoToHomeListener extends DebouncingOnClickListener {
    final OrderSuccessfulDialogFragment_ViewBinding binding;

    final OrderSuccessfulDialogFragment fragment;

    OrderSuccessfulGoToHomeListener(OrderSuccessfulDialogFragment_ViewBinding binding, OrderSuccessfulDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goToHomeAction();
    }
}
