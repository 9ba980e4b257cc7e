/*
 * Turns vertical flings into onSwipeUp or onSwipeDown calls on the given PaymentFragment; the
 * other overridden callbacks do nothing.
 */
package com.paytm.pgsdk.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.paytm.pgsdk.ui.PaymentFragment;

/**
 * Handles the touch gesture
 *
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	public PaymentFragment fragment;
	public SwipeGestureListener(PaymentFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Screen y grows downward, so a start y of 500 and an end y of 200 is an upward fling,
		// while equal y counts as down. It returns false either way.
		if (e1.getY() > e2.getY()) {
			// fling up
			fragment.onSwipeUp();
			
		} else {
			// fling down
			fragment.onSwipeDown();
		}
		return false;
	}

}
