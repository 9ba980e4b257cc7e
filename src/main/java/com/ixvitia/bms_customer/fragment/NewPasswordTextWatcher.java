package com.ixvitia.bms_customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the new password field's error as soon as the user types in it.
 */
class NewPasswordTextWatcher implements TextWatcher {
  final ChangePasswordDialogFragment fragment;

  NewPasswordTextWatcher(ChangePasswordDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Fires on each change to the new password text, so a stale error never stays visible while
    // the user is retyping.
    fragment.newPasswordTIL.setErrorEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
