/*
 * Forwards a tap on its bound view in the order details dialog to
 * OrderDetailsInfoDialogFragment.applyPromocodeAction.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyPromocodeListener extends DebouncingOnClickListener
{
    final OrderDetailsInfoDialogFragment_ViewBinding binding;
    
    final OrderDetailsInfoDialogFragment fragment;
    
    ApplyPromocodeListener(OrderDetailsInfoDialogFragment_ViewBinding orderDetailsInfoDialogFragment_ViewBinding, OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.binding = orderDetailsInfoDialogFragment_ViewBinding;
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    /**
     * ButterKnife's debouncing base runs doClick only while its enabled flag is set and re-enables
     * it on the next posted frame, so a rapid double tap applies the promocode once.
     */
    @Override
    public void doClick(final View view) {
        this.fragment.applyPromocodeAction();
    }
}
