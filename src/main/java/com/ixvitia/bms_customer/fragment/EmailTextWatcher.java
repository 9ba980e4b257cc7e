package com.ixvitia.bms_customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the email field's error as soon as the user types in it.
 */
class EmailTextWatcher implements TextWatcher {
  final ProfileFragment fragment;

  EmailTextWatcher(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // mEmailTil is read on every change, so it must stay bound while the watcher is attached.
    fragment.mEmailTil.setErrorEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
