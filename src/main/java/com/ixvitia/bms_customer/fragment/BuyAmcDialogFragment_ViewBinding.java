/*
 * Looks up each view of the buy-AMC dialog by id, stores it in the fragment's fields, and attaches
 * listener objects. These forward the two spinner selections, a touch on the city spinner and
 * three button clicks to the fragment. Views that carry listeners are also kept here, so unbind
 * can detach those listeners. The constructor runs against the inflated layout; unbind then nulls
 * the fragment's fields and may run only once.
 */
package com.ixvitia.bms_customer.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;

/**
 * Binds the dialog's views and wires their listeners; the fields ending in View hold the views
 * that carry listeners.
 */
public class BuyAmcDialogFragment_ViewBinding implements Unbinder{
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BuyAmcDialogFragment target;

  private View stateSpinnerView;

  private View citySpinnerView;

  private View submitButtonView;

  private View closeButtonView;

  private View cancelButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public BuyAmcDialogFragment_ViewBinding(final BuyAmcDialogFragment target, View
      source) {
    this.target = target;

    // Reused for each id that needs a listener, whether or not it also fills a field.
    View view;
    // Throws when the id is absent from the layout, and the message names the field.
    target.buyAmcDialogCV = Utils.findRequiredViewAsType(source, R.id.buy_amc_dialog_cv, "field 'buyAmcDialogCV'", CardView.class);
    target.addressTIL = Utils.findRequiredViewAsType(source, R.id.address_til, "field 'addressTIL'", TextInputLayout.class);
    target.addressTIET = Utils.findRequiredViewAsType(source, R.id.address_tiet, "field 'addressTIET'", TextInputEditText.class);
    target.streetTIL = Utils.findRequiredViewAsType(source, R.id.street_til, "field 'streetTIL'", TextInputLayout.class);
    target.streetTIET = Utils.findRequiredViewAsType(source, R.id.street_tiet, "field 'streetTIET'", TextInputEditText.class);
    // Looked up untyped first, so the same view can be cast for the field and kept for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.state_spinner, "field 'stateSpinner' and method 'selectedState'");
    target.stateSpinner = Utils.castView(view, R.id.state_spinner, "field 'stateSpinner'", Spinner.class);
    this.stateSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new BuyAmcStateSelectionListener(this, target));
    view = Utils.findRequiredView(source, R.id.city_spinner, "field 'citySpinner', method 'selectedCity', and method 'serviceNotAvailable'");
    target.citySpinner = Utils.castView(view, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
    this.citySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new BuyAmcCitySelectionListener(this, target));
    // Besides its selection listener, the city spinner gets a touch listener, which the lookup
    // description ties to serviceNotAvailable.
    view.setOnTouchListener(new BuyAmcTouchListener(this, target));
    target.countryTIL = Utils.findRequiredViewAsType(source, R.id.country_til, "field 'countryTIL'", TextInputLayout.class);
    target.countryTIET = Utils.findRequiredViewAsType(source, R.id.country_tiet, "field 'countryTIET'", TextInputEditText.class);
    target.pinCodeTIL = Utils.findRequiredViewAsType(source, R.id.pin_code_til, "field 'pinCodeTIL'", TextInputLayout.class);
    target.pinCodeTIET = Utils.findRequiredViewAsType(source, R.id.pin_code_tiet, "field 'pinCodeTIET'", TextInputEditText.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // The buttons fill no field; they are kept only so their click listeners can be removed.
    view = Utils.findRequiredView(source, R.id.buy_amc_submit_btn, "method 'buyAmcAction'");
    this.submitButtonView = view;
    view.setOnClickListener(new BuyAmcActionListener(this, target));
    view = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'dialogCloseAction'");
    this.closeButtonView = view;
    view.setOnClickListener(new BuyAmcDialogCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.buy_amc_cancel_btn, "method 'dialogCancelAction'");
    this.cancelButtonView = view;
    view.setOnClickListener(new BuyAmcCancelListener(this, target));
  }


  @Override
  public void unbind() {
    BuyAmcDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above.
    this.target = null;

    target.buyAmcDialogCV = null;
    target.addressTIL = null;
    target.addressTIET = null;
    target.streetTIL = null;
    target.streetTIET = null;
    target.stateSpinner = null;
    target.citySpinner = null;
    target.countryTIL = null;
    target.countryTIET = null;
    target.pinCodeTIL = null;
    target.pinCodeTIET = null;
    target.customProgressBar = null;

    ((AdapterView<?>) stateSpinnerView).setOnItemSelectedListener(null);
    stateSpinnerView = null;
    ((AdapterView<?>) citySpinnerView).setOnItemSelectedListener(null);
    citySpinnerView.setOnTouchListener(null);
    citySpinnerView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
