/*
 * Animator listener for a fade-in that reveals the payment fragment's detail view and sets its
 * background layout colour only once the animation has finished.
 */
package com.paytm.pgsdk.ui;

import android.animation.Animator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewPropertyAnimator;

class FadeInListener implements Animator.AnimatorListener {
    final PaymentFragment fragment;
    final ViewPropertyAnimator viewPropertyAnimator;

    FadeInListener(PaymentFragment fragment, ViewPropertyAnimator viewPropertyAnimator) {
        this.fragment = fragment;
        this.viewPropertyAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Done at the end, so the detail view appears after the fade completes rather than while
        // it runs.
        this.fragment.detailView.setVisibility(View.VISIBLE);
        this.fragment.backgroundLayout.setBackgroundColor(Color.parseColor("#F2F1F1"));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A listener set on a ViewPropertyAnimator stays attached for later animations on that
        // view, so clearing it on cancel stops these changes from firing for a later animation.
        this.viewPropertyAnimator.setListener(null);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
