package com.ixvitia.bms_customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the address field's error of the AMC or audit buy dialog as soon as its text changes.
 */
class AddressTextWatcher implements TextWatcher {
  final TextInputLayout layout;

  AddressTextWatcher(BuyAmcDialogFragment fragment) {
    this.layout = fragment.addressTIL;
  }

  AddressTextWatcher(BuyAuditDialogFragment fragment) {
    this.layout = fragment.addressTIL;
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
