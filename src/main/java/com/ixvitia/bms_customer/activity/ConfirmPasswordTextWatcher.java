/*
 * Only onTextChanged does any work, reaching into RegistrationActivity's cnfPasswordTil, which
 * must already be set before the user can type.
 */
package com.ixvitia.bms_customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the confirm password field's error as soon as its text changes.
 */
class ConfirmPasswordTextWatcher implements TextWatcher {
  final RegistrationActivity activity;

  ConfirmPasswordTextWatcher(RegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Fires on every edit, deletions included, so the error disappears with the first keystroke.
    activity.cnfPasswordTil.setErrorEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
