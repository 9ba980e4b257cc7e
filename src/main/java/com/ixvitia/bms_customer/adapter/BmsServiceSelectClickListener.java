package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a service tile; hands the tap to the holder, which reports its service.
 */
class BmsServiceSelectClickListener extends DebouncingOnClickListener {
  final BMSServiceAdapter$ViewHolder_ViewBinding binding;

  final BMSServiceAdapter.ViewHolder holder;

  BmsServiceSelectClickListener(BMSServiceAdapter$ViewHolder_ViewBinding binding, BMSServiceAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base ignores further taps until the next main-thread pass, so a double tap on
    // a tile reports once.
    holder.selectedServiceAction();
  }
}
