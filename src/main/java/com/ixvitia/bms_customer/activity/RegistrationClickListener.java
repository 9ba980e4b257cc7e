/*
 * Sends taps on the view it is attached to into the registration activity's registrationAction by
 * way of ButterKnife's debouncing base class, which ignores further clicks arriving in quick
 * succession.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistrationClickListener extends DebouncingOnClickListener {
  final RegistrationActivity_ViewBinding binding;

  final RegistrationActivity activity;

  RegistrationClickListener(RegistrationActivity_ViewBinding binding,
      RegistrationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.registrationAction();
  }
}
