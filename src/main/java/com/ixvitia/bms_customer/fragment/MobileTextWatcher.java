package com.ixvitia.bms_customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the phone number field's error as soon as the user types in it.
 */
class MobileTextWatcher implements TextWatcher {
  final ProfileFragment fragment;

  MobileTextWatcher(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Called for every edit. Turning error display off hides the message until the next setError
    // shows it again.
    fragment.mMobileNumberTil.setErrorEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
