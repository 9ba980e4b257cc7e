/*
 * When an animation on the order details dialog ends, closes that dialog and then opens the
 * payment success dialog.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

class OrderDetailsDismissAnimationListener implements Animation.AnimationListener
{
    final OrderDetailsInfoDialogFragment fragment;
    
    OrderDetailsDismissAnimationListener(OrderDetailsInfoDialogFragment orderDetailsInfoDialogFragment) {
        this.fragment = orderDetailsInfoDialogFragment;
    }
    
    /**
     * Both steps wait for the animation end, so the success dialog appears only after the exit
     * animation has finished; start and repeat are ignored.
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        this.fragment.dismiss();
        this.fragment.showPaymentSuccessDialog();
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
