/*
 * Forwards the tap to the holder this binding was made for, so the holder decides which status
 * becomes selected and what follows; the debouncing base class drops taps that come too close
 * together.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for an order status; selects that status.
 */
class OrderStatusSelectClickListener extends DebouncingOnClickListener {
  final OrderStatusAdapter$ViewHolder_ViewBinding binding;

  final OrderStatusAdapter.ViewHolder holder;

  OrderStatusSelectClickListener(OrderStatusAdapter$ViewHolder_ViewBinding binding, OrderStatusAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.selectStatusAction();
  }
}
