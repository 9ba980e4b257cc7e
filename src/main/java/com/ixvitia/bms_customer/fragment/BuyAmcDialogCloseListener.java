/*
 * Sends a debounced tap on its bound view to BuyAmcDialogFragment.dialogCloseAction.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyAmcDialogCloseListener extends DebouncingOnClickListener
{
    final BuyAmcDialogFragment_ViewBinding binding;
    
    final BuyAmcDialogFragment fragment;
    
    BuyAmcDialogCloseListener(BuyAmcDialogFragment_ViewBinding buyAmcDialogFragment_ViewBinding, BuyAmcDialogFragment buyAmcDialogFragment) {
        this.binding = buyAmcDialogFragment_ViewBinding;
        this.fragment = buyAmcDialogFragment;
    }
    
    /**
     * Further taps before the debounce flag is re-enabled on the next frame are dropped, so the
     * close action runs once per burst.
     */
    @Override
    public void doClick(final View view) {
        this.fragment.dialogCloseAction();
    }
}
