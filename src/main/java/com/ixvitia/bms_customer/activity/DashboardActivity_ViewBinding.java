/*
 * Looks up the dashboard's views in an inflated layout, assigns them to the activity's fields and
 * attaches click listeners that route taps to the activity's handlers. The constructor needs a
 * layout holding every referenced id with a compatible view type, because each lookup is a
 * required one and throws when a view is missing or cannot be cast. unbind reverses that work: it
 * nulls the activity's fields and detaches the six listeners, and it can succeed only once, since
 * the cleared target marks the binding as spent.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.CircleImageView;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private DashboardActivity target;

  /**
   * The six View fields are kept only so unbind can remove the click listeners attached to them.
   */
  private View selectedCityNameView;

  private View userProfileIconView;

  private View appBarHomeView;

  private View appBarMyBookingView;

  private View appBarMyDevicesView;

  private View appBarSubscriptionsView;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // The city name view is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener; the description string only feeds the exception message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.selected_city_name_tv, "field 'selectedCityNameTV' and method 'changeCityAction'");
    target.selectedCityNameTV = Utils.castView(view, R.id.selected_city_name_tv, "field 'selectedCityNameTV'", TextView.class);
    selectedCityNameView = view;
    view.setOnClickListener(new ChangeCityClickListener(this, target));
    target.selectedCityIconIV = Utils.findRequiredViewAsType(source, R.id.selected_city_icon_iv, "field 'selectedCityIconIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_profile_icon_civ, "field 'userProfileIconCIV' and method 'viewProfileAction'");
    target.userProfileIconCIV = Utils.castView(view, R.id.user_profile_icon_civ, "field 'userProfileIconCIV'", CircleImageView.class);
    userProfileIconView = view;
    view.setOnClickListener(new ViewProfileClickListener(this, target));
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    target.appBarHomeIV = Utils.findRequiredViewAsType(source, R.id.app_bar_home_iv, "field 'appBarHomeIV'", ImageView.class);
    target.appBarHomeTV = Utils.findRequiredViewAsType(source, R.id.app_bar_home_tv, "field 'appBarHomeTV'", TextView.class);
    target.appBarMyBookingIV = Utils.findRequiredViewAsType(source, R.id.app_bar_my_booking_iv, "field 'appBarMyBookingIV'", ImageView.class);
    target.appBarMyBookingTV = Utils.findRequiredViewAsType(source, R.id.app_bar_my_booking_tv, "field 'appBarMyBookingTV'", TextView.class);
    target.appBarMyDeviceIV = Utils.findRequiredViewAsType(source, R.id.app_bar_my_devices_iv, "field 'appBarMyDeviceIV'", ImageView.class);
    target.appBarMyDevicesTV = Utils.findRequiredViewAsType(source, R.id.app_bar_my_devices_tv, "field 'appBarMyDevicesTV'", TextView.class);
    target.appBarSubscriptionsIV = Utils.findRequiredViewAsType(source, R.id.app_bar_subscriptions_iv, "field 'appBarSubscriptionsIV'", ImageView.class);
    target.appBarSubscriptionsTV = Utils.findRequiredViewAsType(source, R.id.app_bar_subscriptions_tv, "field 'appBarSubscriptionsTV'", TextView.class);
    // The app bar entries take taps on their own view ids, separate from the icon and text views
    // bound as fields above; the listener class, not the description string, decides which
    // activity method a tap runs.
    view = Utils.findRequiredView(source, R.id.app_bar_home_ll, "method 'viewHomeAction'");
    appBarHomeView = view;
    view.setOnClickListener(new ViewHomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_bar_my_booking_ll, "method 'viewOrderSummaryAction'");
    appBarMyBookingView = view;
    view.setOnClickListener(new ViewOrderSummaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_bar_my_devices_ll, "method 'viewNotificationAction'");
    appBarMyDevicesView = view;
    view.setOnClickListener(new DashboardNotificationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_bar_subscriptions_ll, "method 'viewSubscriptionAction'");
    appBarSubscriptionsView = view;
    view.setOnClickListener(new DashboardSubscriptionClickListener(this, target));
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A repeated call throws here instead of nulling already cleared fields, because target was
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedCityNameTV = null;
    target.selectedCityIconIV = null;
    target.userProfileIconCIV = null;
    target.customProgressBar = null;
    target.appBarHomeIV = null;
    target.appBarHomeTV = null;
    target.appBarMyBookingIV = null;
    target.appBarMyBookingTV = null;
    target.appBarMyDeviceIV = null;
    target.appBarMyDevicesTV = null;
    target.appBarSubscriptionsIV = null;
    target.appBarSubscriptionsTV = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // listener objects that hold both this binding and the activity.
    selectedCityNameView.setOnClickListener(null);
    selectedCityNameView = null;
    userProfileIconView.setOnClickListener(null);
    userProfileIconView = null;
    appBarHomeView.setOnClickListener(null);
    appBarHomeView = null;
    appBarMyBookingView.setOnClickListener(null);
    appBarMyBookingView = null;
    appBarMyDevicesView.setOnClickListener(null);
    appBarMyDevicesView = null;
    appBarSubscriptionsView.setOnClickListener(null);
    appBarSubscriptionsView = null;
  }
}
