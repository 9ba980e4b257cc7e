package com.ixvitia.bms_customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the country field's error of the AMC or audit buy dialog as soon as its text changes.
 */
class CountryTextWatcher implements TextWatcher {
  final TextInputLayout layout;

  CountryTextWatcher(BuyAmcDialogFragment fragment) {
    this.layout = fragment.countryTIL;
  }

  CountryTextWatcher(BuyAuditDialogFragment fragment) {
    this.layout = fragment.countryTIL;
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
