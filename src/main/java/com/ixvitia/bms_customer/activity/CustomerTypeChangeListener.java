/*
 * Relays every checked-state change of a compound button to the registration activity's
 * customerTypeChangeAction, passing the button itself so the activity can tell which one changed,
 * along with its new state.
 */
package com.ixvitia.bms_customer.activity;

import android.widget.CompoundButton;

class CustomerTypeChangeListener implements CompoundButton.OnCheckedChangeListener {
  final RegistrationActivity_ViewBinding binding;

  final RegistrationActivity activity;

  CustomerTypeChangeListener(RegistrationActivity_ViewBinding binding,
      RegistrationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.customerTypeChangeAction(buttonView, isChecked);
  }
}
