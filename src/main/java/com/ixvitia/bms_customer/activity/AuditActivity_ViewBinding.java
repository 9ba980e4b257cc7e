/*
 * Binds AuditActivity to its layout. The constructor looks up nine views by id and stores eight of
 * them in the activity's package-private fields. It also attaches click listeners to the buy,
 * login and back views, which the description strings link to auditBuyNowAction, loginNowAction
 * and backToHomeAction. unbind reverses all of this. ButterKnife puts the description strings into
 * the error it raises when a required view is missing from the layout.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners; the back button
   * view has no field on the activity.
   */
  private View auditBuyNowView;

  private View auditLoginNowView;

  private View backBtnView;

  public AuditActivity_ViewBinding(AuditActivity target, View source) {
    this.target = target;
    target.auditCodeTV = Utils.findRequiredViewAsType(source, R.id.audit_code_tv, "field 'auditCodeTV'", TextView.class);
    target.auditPriceTV = Utils.findRequiredViewAsType(source, R.id.audit_price_tv, "field 'auditPriceTV'", TextView.class);
    target.auditServicesTV = Utils.findRequiredViewAsType(source, R.id.audit_services_tv, "field 'auditServicesTV'", TextView.class);
    target.auditNameTV = Utils.findRequiredViewAsType(source, R.id.audit_name_tv, "field 'auditNameTV'", TextView.class);
    target.auditDetailsTV = Utils.findRequiredViewAsType(source, R.id.audit_details_tv, "field 'auditDetailsTV'", TextView.class);
    // The button is found as a plain View first, so the same reference can be kept for unbind and
    // then cast to Button for the activity field.
    View view = Utils.findRequiredView(source, R.id.audit_buy_now_btn, "field 'auditBuyNowBtn' and method 'auditBuyNowAction'");
    target.auditBuyNowBtn = Utils.castView(view, R.id.audit_buy_now_btn, "field 'auditBuyNowBtn'", Button.class);
    this.auditBuyNowView = view;
    view.setOnClickListener(new AuditBuyNowClick(this, target));
    view = Utils.findRequiredView(source, R.id.audit_login_now_btn, "field 'auditLoginNowBtn' and method 'loginNowAction'");
    target.auditLoginNowBtn = Utils.castView(view, R.id.audit_login_now_btn, "field 'auditLoginNowBtn'", Button.class);
    this.auditLoginNowView = view;
    view.setOnClickListener(new AuditLoginNowClick(this, target));
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    this.backBtnView = view;
    view.setOnClickListener(new AuditBackToHomeClick(this, target));
  }

  @Override
  public void unbind() {
    AuditActivity auditActivity = this.target;
    if (auditActivity != null) {
      this.target = null;
      auditActivity.auditCodeTV = null;
      auditActivity.auditPriceTV = null;
      auditActivity.auditServicesTV = null;
      auditActivity.auditNameTV = null;
      auditActivity.auditDetailsTV = null;
      auditActivity.auditBuyNowBtn = null;
      auditActivity.auditLoginNowBtn = null;
      auditActivity.customProgressBar = null;
      this.auditBuyNowView.setOnClickListener(null);
      this.auditBuyNowView = null;
      this.auditLoginNowView.setOnClickListener(null);
      this.auditLoginNowView = null;
      this.backBtnView.setOnClickListener(null);
      this.backBtnView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
