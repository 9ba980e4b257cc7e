/*
 * Hands every touch event on the bound view to the feedback dialog's findRatingAction and returns
 * its result, which tells Android whether the touch was consumed there.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.MotionEvent;
import android.view.View;

class ServiceFeedbackTouchListener implements View.OnTouchListener {
  final ServiceFeedbackDialogFragment_ViewBinding binding;

  final ServiceFeedbackDialogFragment fragment;

  ServiceFeedbackTouchListener(ServiceFeedbackDialogFragment_ViewBinding binding,
      ServiceFeedbackDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.findRatingAction(view, event);
  }
}
