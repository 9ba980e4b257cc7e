/*
 * Routes a tap on a device row's delete control to its view holder's deviceDeleteAction; the
 * debouncing base class drops a tap that follows the previous one too closely.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceDeleteClickListener extends DebouncingOnClickListener {
  final DeviceAdapter$ViewHolder_ViewBinding binding;

  final DeviceAdapter.ViewHolder holder;

  DeviceDeleteClickListener(DeviceAdapter$ViewHolder_ViewBinding binding, DeviceAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.deviceDeleteAction();
  }
}
