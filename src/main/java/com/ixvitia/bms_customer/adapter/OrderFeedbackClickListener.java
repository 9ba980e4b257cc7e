/*
 * Forwards the tap to the holder this binding was made for, so the holder decides which order gets
 * feedback; the debouncing base class drops taps that come too close together.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for an order row's feedback button.
 */
class OrderFeedbackClickListener extends DebouncingOnClickListener {
  final OrderAdapter$ViewHolder_ViewBinding binding;

  final OrderAdapter.ViewHolder holder;

  OrderFeedbackClickListener(OrderAdapter$ViewHolder_ViewBinding binding, OrderAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.serviceFeedbackAction();
  }
}
