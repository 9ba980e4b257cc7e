/*
 * Dismisses the dialog fragment when an animation it listens to ends; start and repeat events do
 * nothing, so the dialog closes only after the last frame has played.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.animation.Animation;

class BuyAuditAnimationListener implements Animation.AnimationListener {
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditAnimationListener(BuyAuditDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialogFragment.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
