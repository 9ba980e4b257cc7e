/*
 * Sends a debounced tap on its bound view to SubscriptionsFragment.viewAuditSubscriptions.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewAuditSubscriptionsListener extends DebouncingOnClickListener
{
    final SubscriptionsFragment_ViewBinding binding;
    
    final SubscriptionsFragment fragment;
    
    ViewAuditSubscriptionsListener(SubscriptionsFragment_ViewBinding subscriptionsFragment_ViewBinding, SubscriptionsFragment subscriptionsFragment) {
        this.binding = subscriptionsFragment_ViewBinding;
        this.fragment = subscriptionsFragment;
    }
    
    /**
     * Taps that arrive before the debounce base re-enables clicks on the next frame are dropped,
     * so one burst calls the fragment once.
     */
    @Override
    public void doClick(final View view) {
        this.fragment.viewAuditSubscriptions();
    }
}
