package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

/**
 * Runs fragment.dismiss() once an animation ends; the start and repeat callbacks do nothing.
 */
class ChangePasswordAnimationListener implements Animation.AnimationListener {
    final ChangePasswordDialogFragment fragment;

    ChangePasswordAnimationListener(final ChangePasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        fragment.dismiss();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

}
