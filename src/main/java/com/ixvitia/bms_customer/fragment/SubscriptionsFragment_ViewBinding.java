/*
 * Connects SubscriptionsFragment to its layout through Butterknife. The constructor finds each
 * required view by id, stores it in the fragment's field, and attaches debounced click listeners
 * to the two tab titles and the two subscribed buttons. unbind reverses this once: it nulls every
 * fragment view field and detaches those four listeners. The constructor must run before unbind,
 * and unbind may run only once per instance.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class SubscriptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private SubscriptionsFragment target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View amcSubscriptionTitleView;

  private View auditSubscriptionTitleView;

  private View subscribedAuditView;

  private View subscribedAmcView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * mismatch fails here rather than later as a null field.
   */
  public SubscriptionsFragment_ViewBinding(SubscriptionsFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Looked up once as a plain View, then cast for the TextView field, and the same instance
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.amc_subscriptions_title_tv, "field 'amcSubscriptionTitleTV' and method 'viewAmcSubscriptions'");
    target.amcSubscriptionTitleTV = Utils.castView(view, R.id.amc_subscriptions_title_tv, "field 'amcSubscriptionTitleTV'", TextView.class);
    amcSubscriptionTitleView = view;
    view.setOnClickListener(new ViewAmcSubscriptionsListener(this, target));
    view = Utils.findRequiredView(source, R.id.audit_subscriptions_title_tv, "field 'auditSubscriptionTitleTV' and method 'viewAuditSubscriptions'");
    target.auditSubscriptionTitleTV = Utils.castView(view, R.id.audit_subscriptions_title_tv, "field 'auditSubscriptionTitleTV'", TextView.class);
    auditSubscriptionTitleView = view;
    view.setOnClickListener(new ViewAuditSubscriptionsListener(this, target));
    target.recommendedAmcAuditTitleTV = Utils.findRequiredViewAsType(source, R.id.recommended_amc_audit_title_tv, "field 'recommendedAmcAuditTitleTV'", TextView.class);
    // Same pattern as the title views: the cast goes to the fragment's Button field and the raw
    // view keeps the listener reference.
    view = Utils.findRequiredView(source, R.id.subscribed_audit_btn, "field 'subscribedAuditBtn' and method 'viewSubscribedAudit'");
    target.subscribedAuditBtn = Utils.castView(view, R.id.subscribed_audit_btn, "field 'subscribedAuditBtn'", Button.class);
    subscribedAuditView = view;
    view.setOnClickListener(new ViewSubscribedAuditListener(this, target));
    view = Utils.findRequiredView(source, R.id.subscribed_amc_btn, "field 'subscribedAmcBtn' and method 'viewSubscribedAmc'");
    target.subscribedAmcBtn = Utils.castView(view, R.id.subscribed_amc_btn, "field 'subscribedAmcBtn'", Button.class);
    subscribedAmcView = view;
    view.setOnClickListener(new ViewSubscribedAmcListener(this, target));
    target.amcCategoryRV = Utils.findRequiredViewAsType(source, R.id.amc_category_rv, "field 'amcCategoryRV'", RecyclerView.class);
    target.amcRV = Utils.findRequiredViewAsType(source, R.id.amc_rv, "field 'amcRV'", RecyclerView.class);
    target.auditCategoryRV = Utils.findRequiredViewAsType(source, R.id.audit_category_rv, "field 'auditCategoryRV'", RecyclerView.class);
    target.auditRV = Utils.findRequiredViewAsType(source, R.id.audit_rv, "field 'auditRV'", RecyclerView.class);
    target.noAmcAuditAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_amc_audit_available_tile_tv, "field 'noAmcAuditAvailableTV'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubscriptionsFragment target = this.target;
    // Guards against a second unbind; the first call already nulled target, so a repeat fails
    // loudly instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any of its layout views, so code
    // touching them after unbind meets null.
    target.refreshLayout = null;
    target.amcSubscriptionTitleTV = null;
    target.auditSubscriptionTitleTV = null;
    target.recommendedAmcAuditTitleTV = null;
    target.subscribedAuditBtn = null;
    target.subscribedAmcBtn = null;
    target.amcCategoryRV = null;
    target.amcRV = null;
    target.auditCategoryRV = null;
    target.auditRV = null;
    target.noAmcAuditAvailableTV = null;
    target.customProgressBar = null;

    // Each listener holds the fragment, so detaching them removes the view's reference back to it.
    amcSubscriptionTitleView.setOnClickListener(null);
    amcSubscriptionTitleView = null;
    auditSubscriptionTitleView.setOnClickListener(null);
    auditSubscriptionTitleView = null;
    subscribedAuditView.setOnClickListener(null);
    subscribedAuditView = null;
    subscribedAmcView.setOnClickListener(null);
    subscribedAmcView = null;
  }
}
