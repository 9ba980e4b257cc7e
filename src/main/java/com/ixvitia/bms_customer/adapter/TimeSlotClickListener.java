/*
 * Forwards a debounced click on a time-slot item to the view holder it was built with, which runs
 * its selectTimeSlotAction.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeSlotClickListener extends DebouncingOnClickListener {
  final TimeSlotAdapter$ViewHolder_ViewBinding binding;

  final TimeSlotAdapter.ViewHolder holder;

  TimeSlotClickListener(TimeSlotAdapter$ViewHolder_ViewBinding binding, TimeSlotAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * ButterKnife's debouncing base class calls doClick and drops taps that arrive before it
   * re-enables clicks.
   */
  @Override
  public void doClick(View view) {
    holder.selectTimeSlotAction();
  }
}
