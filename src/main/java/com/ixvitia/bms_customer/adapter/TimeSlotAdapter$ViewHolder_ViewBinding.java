package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

/**
 * Wires one time slot row: it finds the slot's text view, stores it in the holder and routes
 * debounced taps on it to selectTimeSlotAction. unbind undoes both and throws if called twice.
 */
public class TimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.ViewHolder target;

  private View timeSlotView;

  public TimeSlotAdapter$ViewHolder_ViewBinding(final TimeSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails if time_slot_tv is missing; castView then fails if that view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.time_slot_tv, "field 'timeSlotTV' and method 'selectTimeSlotAction'");
    target.timeSlotTV = Utils.castView(view, R.id.time_slot_tv, "field 'timeSlotTV'", TextView.class);
    // Kept so unbind can still detach the click listener after the holder's field has been
    // cleared.
    timeSlotView = view;
    view.setOnClickListener(new TimeSlotClickListener(this, target));
  }

  @Override
  public void unbind() {
    TimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlotTV = null;

    timeSlotView.setOnClickListener(null);
    timeSlotView = null;
  }
}
