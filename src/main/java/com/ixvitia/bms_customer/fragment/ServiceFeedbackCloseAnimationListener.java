package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

/**
 * Runs the fragment's dismiss() once the close slide-out animation finishes, so the card is only torn
 * down after it has left the screen.
 */
class ServiceFeedbackCloseAnimationListener implements Animation.AnimationListener {

    final ServiceFeedbackDialogFragment fragment;

    ServiceFeedbackCloseAnimationListener(ServiceFeedbackDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dismissing here, not at the start, keeps the card visible for the whole slide-out.
        this.fragment.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
