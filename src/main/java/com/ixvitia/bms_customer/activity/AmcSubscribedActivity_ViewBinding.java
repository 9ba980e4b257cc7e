/*
 * Binds AmcSubscribedActivity's refresh layout, list, empty-state title, status spinner and
 * progress bar with ButterKnife. The spinner gets an item-selected listener, and the subscribe and
 * back controls get click listeners, each built with this binding and the activity. unbind nulls
 * the fields, detaches all three listeners, and may run only once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class AmcSubscribedActivity_ViewBinding implements Unbinder {
  private AmcSubscribedActivity target;

  private View statusSpinnerView;

  private View subscribeAmcView;

  private View backButtonView;

  public AmcSubscribedActivity_ViewBinding(final AmcSubscribedActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.subscribedAmcRV = Utils.findRequiredViewAsType(source, R.id.subscribed_amc_rv, "field 'subscribedAmcRV'", RecyclerView.class);
    target.dontHaveSubscriptionsTitleTV = Utils.findRequiredViewAsType(source, R.id.dont_have_subscriptions_title_tv, "field 'dontHaveSubscriptionsTitleTV'", TextView.class);
    // The spinner is stored both in the activity field and in statusSpinnerView, so unbind can
    // still reach it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.amc_status_spinner, "field 'amcStatusSpinner' and method 'selectedState'");
    target.amcStatusSpinner = Utils.castView(view, R.id.amc_status_spinner, "field 'amcStatusSpinner'", Spinner.class);
    // The spinner is an AdapterView, so it takes an item-selected listener rather than a click
    // listener.
    statusSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AmcStateSpinnerListener(this, target));
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // The subscribe button has no activity field; it is held only for its listener.
    view = Utils.findRequiredView(source, R.id.subscribe_amc_btn, "method 'subscribeMoreAmcAction'");
    subscribeAmcView = view;
    view.setOnClickListener(new AmcSubscribeMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    backButtonView = view;
    view.setOnClickListener(new AmcSubscribedBackToHomeClickListener(this, target));
  }

  @Override
  public void unbind() {
    AmcSubscribedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.refreshLayout = null;
    target.subscribedAmcRV = null;
    target.dontHaveSubscriptionsTitleTV = null;
    target.amcStatusSpinner = null;
    target.customProgressBar = null;

    ((AdapterView<?>) statusSpinnerView).setOnItemSelectedListener(null);
    statusSpinnerView = null;
    subscribeAmcView.setOnClickListener(null);
    subscribeAmcView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
