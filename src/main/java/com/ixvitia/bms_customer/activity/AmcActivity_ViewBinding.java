/*
 * Binds AmcActivity's text views, progress bar and buttons from the source view with ButterKnife.
 * It attaches click listeners to the buy, login and back controls, each built with this binding
 * and the activity. Views that carry listeners are kept in private fields so unbind can detach
 * them. unbind also nulls the activity's fields and throws if it is called a second time.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class AmcActivity_ViewBinding implements Unbinder {
  private AmcActivity target;

  private View buyNowView;

  private View loginNowView;

  private View backButtonView;

  public AmcActivity_ViewBinding(AmcActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent or the view has another
    // type, so the layout must contain all of these ids.
    target.amcCodeTV = Utils.findRequiredViewAsType(source, R.id.amc_code_tv, "field 'amcCodeTV'", TextView.class);
    target.amcNoOfServicesTV = Utils.findRequiredViewAsType(source, R.id.amc_no_of_services_tv, "field 'amcNoOfServicesTV'", TextView.class);
    target.amcPriceTV = Utils.findRequiredViewAsType(source, R.id.amc_price_tv, "field 'amcPriceTV'", TextView.class);
    target.amcServicesTV = Utils.findRequiredViewAsType(source, R.id.amc_services_tv, "field 'amcServicesTV'", TextView.class);
    target.amcDetailsTV = Utils.findRequiredViewAsType(source, R.id.amc_details_tv, "field 'amcDetailsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amc_buy_now_btn, "field 'amcBuyNowBtn' and method 'amcBuyNowAction'");
    target.amcBuyNowBtn = Utils.castView(view, R.id.amc_buy_now_btn, "field 'amcBuyNowBtn'", Button.class);
    buyNowView = view;
    view.setOnClickListener(new AmcBuyNowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.amc_login_now_btn, "field 'amcLoginNowBtn' and method 'loginNowAction'");
    target.amcLoginNowBtn = Utils.castView(view, R.id.amc_login_now_btn, "field 'amcLoginNowBtn'", Button.class);
    loginNowView = view;
    view.setOnClickListener(new AmcLoginNowClickListener(this, target));
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // The back image has no activity field; it is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    backButtonView = view;
    view.setOnClickListener(new AmcBackToHomeClickListener(this, target));
  }

  @Override
  public void unbind() {
    AmcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind throw above.
    this.target = null;

    target.amcCodeTV = null;
    target.amcNoOfServicesTV = null;
    target.amcPriceTV = null;
    target.amcServicesTV = null;
    target.amcDetailsTV = null;
    target.amcBuyNowBtn = null;
    target.amcLoginNowBtn = null;
    target.customProgressBar = null;

    // Detaching the listeners drops their references to this binding and the activity.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
