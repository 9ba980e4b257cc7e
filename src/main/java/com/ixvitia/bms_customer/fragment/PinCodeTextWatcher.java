package com.ixvitia.bms_customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the pinCode field's error of the AMC or audit buy dialog as soon as its text changes.
 */
class PinCodeTextWatcher implements TextWatcher {
  final TextInputLayout layout;

  PinCodeTextWatcher(BuyAmcDialogFragment fragment) {
    this.layout = fragment.pinCodeTIL;
  }

  PinCodeTextWatcher(BuyAuditDialogFragment fragment) {
    this.layout = fragment.pinCodeTIL;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    layout.setError(null);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
