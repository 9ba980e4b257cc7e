/*
 * Connects AddressActivity's layout to its fields and click handlers through ButterKnife's
 * Unbinder contract. The constructor looks up each required view in the given source view and
 * stores typed references in the activity's fields. It attaches a separate click listener object
 * to each clickable view, built with both this binding and the activity. Views that only carry a
 * listener are held in private fields here so unbind can later detach them. unbind clears the
 * activity fields and the listeners, and it may run only once, after the constructor.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvitia.bms_customer.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Each View field here keeps a clickable view only so unbind can remove its listener. The home,
   * office and other rows are also given to the activity as LinearLayout fields.
   */
  private View addressOtherView;

  private View addressHomeView;

  private View addressOfficeView;

  private View backButtonView;

  private View updateAddressView;

  private View currentLocationView;

  private View radioOfficeView;

  private View radioHomeView;

  private View radioOtherView;

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description if
    // the id is absent from the source, and fails if the view has another type. A layout without
    // any of these ids therefore breaks the screen when it is created.
    target.houseOrFlatNoET = Utils.findRequiredViewAsType(source, R.id.house_or_flat_no_et, "field 'houseOrFlatNoET'", TextInputEditText.class);
    target.pincodeET = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pincodeET'", TextInputEditText.class);
    target.addressTagRadioGroup = Utils.findRequiredViewAsType(source, R.id.address_tag_rdogrp, "field 'addressTagRadioGroup'", RadioGroup.class);
    target.addressTagET = Utils.findRequiredViewAsType(source, R.id.address_tag_et, "field 'addressTagET'", TextInputEditText.class);
    // A view that has both a field and a handler is found once, cast for the field, remembered for
    // unbind and then given its listener. The local variable is reused for every such view.
    view = Utils.findRequiredView(source, R.id.address_home_ll, "field 'addressHomeLL' and method 'setHomeAddressAction'");
    target.addressHomeLL = Utils.castView(view, R.id.address_home_ll, "field 'addressHomeLL'", LinearLayout.class);
    addressHomeView = view;
    view.setOnClickListener(new HomeAddressClickListener(this, target));
    target.addressHomeIconIV = Utils.findRequiredViewAsType(source, R.id.address_home_icon_iv, "field 'addressHomeIconIV'", ImageView.class);
    target.addressHomeTitleTV = Utils.findRequiredViewAsType(source, R.id.address_home_title_tv, "field 'addressHomeTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_office_ll, "field 'addressOfficeLL' and method 'setOfficeAddressAction'");
    target.addressOfficeLL = Utils.castView(view, R.id.address_office_ll, "field 'addressOfficeLL'", LinearLayout.class);
    addressOfficeView = view;
    view.setOnClickListener(new OfficeAddressClickListener(this, target));
    target.addressOfficeIconIV = Utils.findRequiredViewAsType(source, R.id.address_office_icon_iv, "field 'addressOfficeIconIV'", ImageView.class);
    target.addressOfficeTitleTV = Utils.findRequiredViewAsType(source, R.id.address_office_title_tv, "field 'addressOfficeTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_other_ll, "field 'addressOtherLL' and method 'setOtherAddressAction'");
    target.addressOtherLL = Utils.castView(view, R.id.address_other_ll, "field 'addressOtherLL'", LinearLayout.class);
    addressOtherView = view;
    view.setOnClickListener(new OtherAddressClickListener(this, target));
    target.addressOtherIconIV = Utils.findRequiredViewAsType(source, R.id.address_other_icon_iv, "field 'addressOtherIconIV'", ImageView.class);
    target.addressOtherTitleTV = Utils.findRequiredViewAsType(source, R.id.address_other_title_tv, "field 'addressOtherTitleTV'", TextView.class);
    target.selectedAsddressTV = Utils.findRequiredViewAsType(source, R.id.selected_address_tv, "field 'selectedAsddressTV'", TextView.class);
    target.addressErrorMsgTV = Utils.findRequiredViewAsType(source, R.id.address_error_msg_tv, "field 'addressErrorMsgTV'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // The current-location row and the three radio buttons are bound only for clicks, and the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.add_current_location_rl, "method 'setCurrentLocationAction'");
    currentLocationView = view;
    view.setOnClickListener(new SetCurrentLocationClickListener(this, target));
    // All three radio buttons share a description naming the same handler, but each gets its own
    // listener object.
    view = Utils.findRequiredView(source, R.id.radio_home, "method 'onRadioButtonClicked'");
    radioHomeView = view;
    view.setOnClickListener(new AddressHomeRadioClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.radio_office, "method 'onRadioButtonClicked'");
    radioOfficeView = view;
    view.setOnClickListener(new AddressOfficeRadioClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.radio_other, "method 'onRadioButtonClicked'");
    radioOtherView = view;
    view.setOnClickListener(new AddressOtherRadioClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selected_address_update_proceed_btn_iv, "method 'updateAddressAction'");
    updateAddressView = view;
    view.setOnClickListener(new AddressUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    backButtonView = view;
    view.setOnClickListener(new AddressBackToHomeClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second call finds target null and throws, because the reference is cleared before anything
    // else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // is still reachable.
    target.houseOrFlatNoET = null;
    target.pincodeET = null;
    target.addressTagRadioGroup = null;
    target.addressTagET = null;
    target.addressHomeLL = null;
    target.addressHomeIconIV = null;
    target.addressHomeTitleTV = null;
    target.addressOfficeLL = null;
    target.addressOfficeIconIV = null;
    target.addressOfficeTitleTV = null;
    target.addressOtherLL = null;
    target.addressOtherIconIV = null;
    target.addressOtherTitleTV = null;
    target.selectedAsddressTV = null;
    target.addressErrorMsgTV = null;
    target.customProgressBar = null;

    // Listeners are detached from the remembered views because each listener holds this binding
    // and the activity. The radio group had no listener set here, so it has nothing to detach.
    addressHomeView.setOnClickListener(null);
    addressHomeView = null;
    addressOfficeView.setOnClickListener(null);
    addressOfficeView = null;
    addressOtherView.setOnClickListener(null);
    addressOtherView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    radioHomeView.setOnClickListener(null);
    radioHomeView = null;
    radioOfficeView.setOnClickListener(null);
    radioOfficeView = null;
    radioOtherView.setOnClickListener(null);
    radioOtherView = null;
    updateAddressView.setOnClickListener(null);
    updateAddressView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
