package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click listener bound by OrderCancelDialogFragment_ViewBinding; each click calls
 * optionCancelAction on the fragment, and the event view is ignored.
 */
class OptionCancelListener extends b_2
{
    final OrderCancelDialogFragment_ViewBinding binding;
    
    final OrderCancelDialogFragment fragment;
    
    OptionCancelListener(OrderCancelDialogFragment_ViewBinding orderCancelDialogFragment_ViewBinding, OrderCancelDialogFragment orderCancelDialogFragment) {
        this.binding = orderCancelDialogFragment_ViewBinding;
        this.fragment = orderCancelDialogFragment;
    }
    
    @Override
    public void a(final View view) {
        this.fragment.optionCancelAction();
    }
}
