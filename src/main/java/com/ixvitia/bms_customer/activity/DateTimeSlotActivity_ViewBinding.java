/*
 * Binds the date and slot screen's views to the activity's fields and wires five click targets
 * (the three date cards, the proceed button and the back button) to listener objects that call the
 * activity's actions. The constructor needs every referenced id present with a compatible type,
 * because each lookup is required and throws otherwise. unbind clears the thirteen fields,
 * detaches the five listeners and can succeed only once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class DateTimeSlotActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private DateTimeSlotActivity target;

  /**
   * The five View fields are kept only so unbind can remove the click listeners attached to them.
   */
  private View todayDateView;

  private View tomorrowDateView;

  private View selectedDateView;

  private View proceedButtonView;

  private View backButtonView;

  public DateTimeSlotActivity_ViewBinding(final DateTimeSlotActivity target, View source) {
    this.target = target;

    View view;
    target.todayDateTV = Utils.findRequiredViewAsType(source, R.id.today_date_value_tv, "field 'todayDateTV'", TextView.class);
    target.tomorrowDateTV = Utils.findRequiredViewAsType(source, R.id.tomorrow_date_value_tv, "field 'tomorrowDateTV'", TextView.class);
    target.selectedDateTV = Utils.findRequiredViewAsType(source, R.id.selected_date_value_tv, "field 'selectedDateTV'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast for the field and kept
    // for unbind; the description string only appears in the exception message when the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.today_date_ll, "field 'todayDateMCV' and method 'selectTodayAction'");
    target.todayDateMCV = Utils.castView(view, R.id.today_date_ll, "field 'todayDateMCV'", LinearLayout.class);
    todayDateView = view;
    view.setOnClickListener(new DateTimeSlotTodayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tomorrow_date_ll, "field 'tomorrowDateMCV' and method 'selectTomorrowAction'");
    target.tomorrowDateMCV = Utils.castView(view, R.id.tomorrow_date_ll, "field 'tomorrowDateMCV'", LinearLayout.class);
    tomorrowDateView = view;
    view.setOnClickListener(new DateTimeSlotTomorrowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selected_date_ll, "field 'selectDateMCV' and method 'selectDateAction'");
    target.selectDateMCV = Utils.castView(view, R.id.selected_date_ll, "field 'selectDateMCV'", LinearLayout.class);
    selectedDateView = view;
    view.setOnClickListener(new DateTimeSlotDateClickListener(this, target));
    target.todayTitleTV = Utils.findRequiredViewAsType(source, R.id.today_title_tv, "field 'todayTitleTV'", TextView.class);
    target.tomorrowTitleTV = Utils.findRequiredViewAsType(source, R.id.tomorrow_title_tv, "field 'tomorrowTitleTV'", TextView.class);
    target.selectedDateTitleTV = Utils.findRequiredViewAsType(source, R.id.selected_date_title_tv, "field 'selectedDateTitleTV'", TextView.class);
    target.noSlotAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_slot_available_tv, "field 'noSlotAvailableTV'", TextView.class);
    target.timeSlotRV = Utils.findRequiredViewAsType(source, R.id.time_slot_rv, "field 'timeSlotRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selected_date_time_proceed_btn_iv, "field 'selectedDateTimeProceedBtnIV' and method 'selectTimeSlotProceedAction'");
    target.selectedDateTimeProceedBtnIV = Utils.castView(view, R.id.selected_date_time_proceed_btn_iv, "field 'selectedDateTimeProceedBtnIV'", ImageView.class);
    proceedButtonView = view;
    view.setOnClickListener(new DateTimeSlotProceedClickListener(this, target));
    target.selectDateCalenderIconIV = Utils.findRequiredViewAsType(source, R.id.select_date_calender_icon_iv, "field 'selectDateCalenderIconIV'", ImageView.class);
    // The back button has no field in the activity: it is found only to attach its listener and is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    backButtonView = view;
    view.setOnClickListener(new DateTimeSlotBackToHomeClickListener(this, target));
  }

  @Override
  public void unbind() {
    DateTimeSlotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind stops at the guard instead of
    // working on released views.
    this.target = null;

    target.todayDateTV = null;
    target.tomorrowDateTV = null;
    target.selectedDateTV = null;
    target.todayDateMCV = null;
    target.tomorrowDateMCV = null;
    target.selectDateMCV = null;
    target.todayTitleTV = null;
    target.tomorrowTitleTV = null;
    target.selectedDateTitleTV = null;
    target.noSlotAvailableTV = null;
    target.timeSlotRV = null;
    target.selectedDateTimeProceedBtnIV = null;
    target.selectDateCalenderIconIV = null;

    // Removing the listeners breaks the path from each view back to the activity, since every
    // listener object was built with both this binding and the target.
    todayDateView.setOnClickListener(null);
    todayDateView = null;
    tomorrowDateView.setOnClickListener(null);
    tomorrowDateView = null;
    selectedDateView.setOnClickListener(null);
    selectedDateView = null;
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
