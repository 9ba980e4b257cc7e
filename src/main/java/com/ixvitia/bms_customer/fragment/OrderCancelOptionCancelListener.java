/*
 * Sends a debounced tap on its bound view to OrderCancelDialogFragment.optionCancelAction.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCancelOptionCancelListener extends DebouncingOnClickListener
{
    final OrderCancelDialogFragment_ViewBinding binding;
    
    final OrderCancelDialogFragment fragment;
    
    OrderCancelOptionCancelListener(OrderCancelDialogFragment_ViewBinding orderCancelDialogFragment_ViewBinding, OrderCancelDialogFragment orderCancelDialogFragment) {
        this.binding = orderCancelDialogFragment_ViewBinding;
        this.fragment = orderCancelDialogFragment;
    }
    
    /**
     * Taps arriving before the debounce base re-enables clicks on the next frame are ignored, so
     * the option action runs once per burst.
     */
    @Override
    public void doClick(final View view) {
        this.fragment.optionCancelAction();
    }
}
