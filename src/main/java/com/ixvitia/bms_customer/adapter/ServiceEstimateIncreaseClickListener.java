/*
 * Routes a tap on an estimate row's increase control to that row's holder, which runs
 * serviceQuantityIncreaseAction; the debouncing base class drops a tap that follows the previous
 * one too closely.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceEstimateIncreaseClickListener extends DebouncingOnClickListener {
  final ServiceEstimatePriceAdapter$ViewHolder_ViewBinding binding;

  final ServiceEstimatePriceAdapter.ViewHolder holder;

  ServiceEstimateIncreaseClickListener(ServiceEstimatePriceAdapter$ViewHolder_ViewBinding binding, ServiceEstimatePriceAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.serviceQuantityIncreaseAction();
  }
}
