/*
 * Forwards a debounced click to the feedback dialog's submitFeedbackAction, so quick repeated taps
 * on the submit control produce only one call and one submission attempt.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceFeedbackSubmitListener extends DebouncingOnClickListener {
  final ServiceFeedbackDialogFragment_ViewBinding binding;

  final ServiceFeedbackDialogFragment fragment;

  ServiceFeedbackSubmitListener(ServiceFeedbackDialogFragment_ViewBinding binding,
      ServiceFeedbackDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submitFeedbackAction();
  }
}
