/*
 * Attaches click listeners to three rows of the contact layout, which the description strings link
 * to mailToSupportAction, callToSupportAction and backToHomeAction. No view is stored on the
 * activity, so unbind only detaches the listeners; a second unbind call throws
 * IllegalStateException.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View supportMailView;

  private View supportPhoneView;

  private View backBtnView;

  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.support_mail_rl, "method 'mailToSupportAction'");
    this.supportMailView = view;
    view.setOnClickListener(new ContactUsMailClick(this, target));
    view = Utils.findRequiredView(source, R.id.support_phone_rl, "method 'callToSupportAction'");
    this.supportPhoneView = view;
    view.setOnClickListener(new ContactUsCallClick(this, target));
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    this.backBtnView = view;
    view.setOnClickListener(new ContactUsBackHomeClick(this, target));
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second call finds it null and throws.
    if (this.target != null) {
      this.target = null;
      this.supportMailView.setOnClickListener(null);
      this.supportMailView = null;
      this.supportPhoneView.setOnClickListener(null);
      this.supportPhoneView = null;
      this.backBtnView.setOnClickListener(null);
      this.backBtnView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
