/*
 * Forwards a tap on its bound view in the order details dialog to
 * OrderDetailsInfoDialogFragment.promocodeActionView.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromocodeActionListener extends DebouncingOnClickListener
{
    final OrderDetailsInfoDialogFragment_ViewBinding binding;
    
    final OrderDetailsInfoDialogFragment fragment;
    
    PromocodeActionListener(OrderDetailsInfoDialogFragment_ViewBinding orderDetailsInfoDialogFragment_ViewBinding, OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.binding = orderDetailsInfoDialogFragment_ViewBinding;
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    /**
     * ButterKnife's debouncing base drops taps until its posted re-enable runs on the next frame,
     * so a quick double tap opens the promocode view only once.
     */
    @Override
    public void doClick(final View view) {
        this.fragment.promocodeActionView();
    }
}
