/*
 * Forwards a debounced click to OrderDetailsInfoDialogFragment.executiveCallAction; the
 * ButterKnife base class drops further clicks that arrive before the current one is done.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExecutiveCallClickListener extends DebouncingOnClickListener {
    final OrderDetailsInfoDialogFragment_ViewBinding binding;
    final OrderDetailsInfoDialogFragment fragment;

    ExecutiveCallClickListener(OrderDetailsInfoDialogFragment_ViewBinding orderDetailsInfoDialogFragment_ViewBinding, OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.binding = orderDetailsInfoDialogFragment_ViewBinding;
        this.fragment = orderDetailsInfoDialogFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, so any view wired to this listener triggers the same
        // action.
        this.fragment.executiveCallAction();
    }
}
