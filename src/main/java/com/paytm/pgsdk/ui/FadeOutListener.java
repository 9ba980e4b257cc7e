/*
 * Animator listener for a fade-out that removes the given offer view from the layout when the fade
 * finishes. On both end and cancel it detaches itself from the animator, so later animations on
 * the same view don't trigger it.
 */
package com.paytm.pgsdk.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

class FadeOutListener implements Animator.AnimatorListener {
    final PaymentFragment fragment;
    final View offerTncView;
    final ViewPropertyAnimator viewPropertyAnimator;

    FadeOutListener(PaymentFragment fragment, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.fragment = fragment;
        this.offerTncView = view;
        this.viewPropertyAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the faded view no longer takes up layout space.
        this.offerTncView.setVisibility(View.GONE);
        this.viewPropertyAnimator.setListener(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.viewPropertyAnimator.setListener(null);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
