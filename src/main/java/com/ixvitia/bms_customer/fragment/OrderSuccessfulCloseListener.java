/*
 * Forwards a debounced click to OrderSuccessfulDialogFragment.dialogCloseAction; the ButterKnife
 * base class ignores clicks that arrive before the first one has been handled.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSuccessfulCloseListener extends DebouncingOnClickListener {
    final OrderSuccessfulDialogFragment_ViewBinding binding;
    final OrderSuccessfulDialogFragment fragment;

    OrderSuccessfulCloseListener(OrderSuccessfulDialogFragment_ViewBinding orderSuccessfulDialogFragment_ViewBinding, OrderSuccessfulDialogFragment orderSuccessfulDialogFragment) {
        this.binding = orderSuccessfulDialogFragment_ViewBinding;
        this.fragment = orderSuccessfulDialogFragment;
    }

    @Override
    public void doClick(View view) {
        // The View argument is not consulted; the fragment captured at construction decides where
        // the click goes.
        this.fragment.dialogCloseAction();
    }
}
