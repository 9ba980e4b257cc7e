/*
 * Binds AuditSubscribedActivity to its layout. The constructor stores five views in the activity's
 * package-private fields and attaches three listeners: an item-selected listener on the status
 * spinner and click listeners on the subscribe and back views. The description strings link these
 * to selectedState, subscribeMoreAmcAction and backToHomeAction. unbind clears the fields and
 * detaches the listeners, and it can run only once.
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

public class AuditSubscribedActivity_ViewBinding implements Unbinder {
  private AuditSubscribedActivity target;

  /**
   * The listener-bearing views are kept here so that unbind can detach them; the subscribe and
   * back views have no field on the activity.
   */
  private View auditStatusSpinnerView;

  private View subscribeAuditView;

  private View backBtnView;

  public AuditSubscribedActivity_ViewBinding(AuditSubscribedActivity target, View source) {
    this.target = target;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.subscribedAuditRV = Utils.findRequiredViewAsType(source, R.id.subscribed_audit_rv, "field 'subscribedAuditRV'", RecyclerView.class);
    target.dontHaveSubscriptionsTitleTV = Utils.findRequiredViewAsType(source, R.id.dont_have_subscriptions_title_tv, "field 'dontHaveSubscriptionsTitleTV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.audit_status_spinner, "field 'auditStatusSpinner' and method 'selectedState'");
    target.auditStatusSpinner = Utils.castView(view, R.id.audit_status_spinner, "field 'auditStatusSpinner'", Spinner.class);
    this.auditStatusSpinnerView = view;
    ((AdapterView)view).setOnItemSelectedListener(new AuditSubscribedSpinnerListener(this, target));
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.subscribe_audit_btn, "method 'subscribeMoreAmcAction'");
    this.subscribeAuditView = view;
    view.setOnClickListener(new AuditSubscribedSubscribeMoreClick(this, target));
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    this.backBtnView = view;
    view.setOnClickListener(new AuditSubscribedBackHomeClick(this, target));
  }

  @Override
  public void unbind() {
    AuditSubscribedActivity auditSubscribedActivity = this.target;
    if (auditSubscribedActivity != null) {
      this.target = null;
      auditSubscribedActivity.refreshLayout = null;
      auditSubscribedActivity.subscribedAuditRV = null;
      auditSubscribedActivity.dontHaveSubscriptionsTitleTV = null;
      auditSubscribedActivity.auditStatusSpinner = null;
      auditSubscribedActivity.customProgressBar = null;
      ((AdapterView)this.auditStatusSpinnerView).setOnItemSelectedListener(null);
      this.auditStatusSpinnerView = null;
      this.subscribeAuditView.setOnClickListener(null);
      this.subscribeAuditView = null;
      this.backBtnView.setOnClickListener(null);
      this.backBtnView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
