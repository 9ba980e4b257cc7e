package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the dialog's changePasswordAction, so quick repeated taps produce
 * only one call.
 */
class ChangePasswordSubmitListener extends DebouncingOnClickListener {
  final ChangePasswordDialogFragment_ViewBinding binding;

  final ChangePasswordDialogFragment fragment;

  ChangePasswordSubmitListener(ChangePasswordDialogFragment_ViewBinding binding,
      ChangePasswordDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Runs on the main thread. Any checking or sending of the passwords is done by the fragment,
    // not here.
    fragment.changePasswordAction();
  }
}
