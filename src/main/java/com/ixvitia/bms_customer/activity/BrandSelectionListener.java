/*
 * Passes each spinner selection's position to AddUpdateDeviceActivity.selectedProductBrand;
 * clearing the selection calls nothing.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.AdapterView;

class BrandSelectionListener implements AdapterView.OnItemSelectedListener {
  final AddUpdateDeviceActivity_ViewBinding binding;
  
  final AddUpdateDeviceActivity activity;
  
  BrandSelectionListener(AddUpdateDeviceActivity_ViewBinding binding,
                         AddUpdateDeviceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    this.activity.selectedProductBrand(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
