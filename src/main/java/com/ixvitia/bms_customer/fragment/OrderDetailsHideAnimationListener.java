/*
 * Dismisses the order details dialog when an animation ends, without opening any follow-up dialog.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

class OrderDetailsHideAnimationListener implements Animation.AnimationListener
{
    final OrderDetailsInfoDialogFragment fragment;
    
    OrderDetailsHideAnimationListener(OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    /**
     * Waiting for the end lets the hide animation finish on screen before the fragment is removed.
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
