package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

/**
 * Runs dismiss() after the dismiss slide-out ends, so cancel, submit results and failures all finish
 * their animation before the dialog goes away.
 */
class ServiceFeedbackDismissAnimationListener implements Animation.AnimationListener {

    final ServiceFeedbackDialogFragment fragment;

    ServiceFeedbackDismissAnimationListener(ServiceFeedbackDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The dialog is dismissed only after the slide-out ends; the start and repeat callbacks do
        // nothing.
        this.fragment.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
