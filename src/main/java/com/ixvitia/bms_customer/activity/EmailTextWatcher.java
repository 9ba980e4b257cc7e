/*
 * Only onTextChanged does any work, reaching into RegistrationActivity's emailTil, which must
 * already be set before the user can type.
 */
package com.ixvitia.bms_customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the email field's error as soon as its text changes.
 */
class EmailTextWatcher implements TextWatcher {
  final RegistrationActivity activity;

  EmailTextWatcher(RegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Fires on every edit, deletions included, so the error goes with the first keystroke.
    activity.emailTil.setErrorEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
