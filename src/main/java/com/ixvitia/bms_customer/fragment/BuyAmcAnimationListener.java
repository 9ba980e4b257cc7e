/*
 * Closes the AMC purchase dialog once an animation attached to it finishes.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

class BuyAmcAnimationListener implements Animation.AnimationListener
{
    final BuyAmcDialogFragment fragment;
    
    BuyAmcAnimationListener(BuyAmcDialogFragment buyAmcDialogFragment) {
        this.fragment = buyAmcDialogFragment;
    }
    
    /**
     * Dismissing on the end rather than the start lets the exit animation play out before the
     * dialog is removed; start and repeat need no action.
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        this.fragment.dismiss();
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
