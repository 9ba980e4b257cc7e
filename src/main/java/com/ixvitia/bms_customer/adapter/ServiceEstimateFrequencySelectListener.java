/*
 * Bound to one estimate row's holder, so each row's spinner reports only to its own holder; unlike
 * the tap listeners in this package it extends no debouncing base.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the chosen frequency position to the estimate row; clearing the selection does nothing.
 */
class ServiceEstimateFrequencySelectListener implements AdapterView.OnItemSelectedListener {
  final ServiceEstimatePriceAdapter$ViewHolder_ViewBinding binding;

  final ServiceEstimatePriceAdapter.ViewHolder holder;

  ServiceEstimateFrequencySelectListener(ServiceEstimatePriceAdapter$ViewHolder_ViewBinding binding, ServiceEstimatePriceAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position is the spinner index, counted from 0; a spinner also calls this when its
    // selection is set in code, not only when the user picks.
    holder.updateFrequencyAction(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
