/*
 * Relays a debounced tap on an AMC plan row to the holder's viewDetailsAction, which passes the
 * plan at the holder's stored position to the host activity.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a plan row; opens the plan's details.
 */
class AmcDetailsClickListener extends DebouncingOnClickListener {
  final AmcAdapter$ViewHolder_ViewBinding binding;

  final AmcAdapter.ViewHolder holder;

  AmcDetailsClickListener(AmcAdapter$ViewHolder_ViewBinding binding, AmcAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.viewDetailsAction();
  }
}
