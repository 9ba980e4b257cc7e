/*
 * Forwards each item selection of the adapter view it is attached to, as its zero-based position,
 * to the activity's selectedProductSubcategory handler.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.AdapterView;

class AddUpdateDeviceSubcategoryListener implements AdapterView.OnItemSelectedListener {
  final AddUpdateDeviceActivity_ViewBinding binding;

  final AddUpdateDeviceActivity activity;

  AddUpdateDeviceSubcategoryListener(AddUpdateDeviceActivity_ViewBinding binding,
      AddUpdateDeviceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.selectedProductSubcategory(position);
  }

  /**
   * When the selection disappears nothing is forwarded, so the activity keeps whatever it last
   * derived from a position.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
