/*
 * Lets BuyAmcDialogFragment decide, for each touch event on its bound view, whether that event is
 * consumed.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.MotionEvent;
import android.view.View;

class BuyAmcTouchListener implements View.OnTouchListener
{
    final BuyAmcDialogFragment_ViewBinding binding;
    
    final BuyAmcDialogFragment fragment;
    
    BuyAmcTouchListener(BuyAmcDialogFragment_ViewBinding buyAmcDialogFragment_ViewBinding, BuyAmcDialogFragment buyAmcDialogFragment) {
        this.binding = buyAmcDialogFragment_ViewBinding;
        this.fragment = buyAmcDialogFragment;
    }
    
    /**
     * Returning true consumes the event so the view's own click or focus handling never sees it;
     * false lets it through.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return this.fragment.serviceNotAvailable();
    }
}
