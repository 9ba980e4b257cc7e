/*
 * Advances from the order-success dialog when its animation ends: only onAnimationEnd acts,
 * calling the fragment's goToHomeAction, while start and repeat are ignored.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

class OrderSuccessAnimationListener implements Animation.AnimationListener {
    final OrderSuccessfulDialogFragment fragment;

    OrderSuccessAnimationListener(OrderSuccessfulDialogFragment orderSuccessfulDialogFragment) {
        this.fragment = orderSuccessfulDialogFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // An animation that repeats forever never ends, so this would not run for it.
        this.fragment.goToHomeAction();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
