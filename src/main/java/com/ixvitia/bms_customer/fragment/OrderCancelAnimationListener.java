/*
 * Dismisses the order cancel dialog once an animation attached to it ends.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

class OrderCancelAnimationListener implements Animation.AnimationListener
{
    final OrderCancelDialogFragment fragment;
    
    OrderCancelAnimationListener(OrderCancelDialogFragment orderCancelDialogFragment) {
        this.fragment = orderCancelDialogFragment;
    }
    
    /**
     * Waiting for the end lets the exit animation finish on screen before the fragment is removed;
     * start and repeat need nothing.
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
