/*
 * Forwards a debounced click to the feedback dialog's dialogCloseAction, so quick repeated taps on
 * the close control produce only one call into the fragment.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceFeedbackCloseListener extends DebouncingOnClickListener {
  final ServiceFeedbackDialogFragment_ViewBinding binding;

  final ServiceFeedbackDialogFragment fragment;

  ServiceFeedbackCloseListener(ServiceFeedbackDialogFragment_ViewBinding binding,
      ServiceFeedbackDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.dialogCloseAction();
  }
}
