/*
 * Binds the add/update-device screen's layout views into an AddUpdateDeviceActivity and wires its
 * input events, using ButterKnife's Unbinder contract. The constructor looks up every view by id
 * in the given source view, stores the typed views in the activity's fields and attaches listener
 * objects that receive both this binding and the activity. Views that carry a listener are also
 * kept here so that unbind() can detach those listeners later. unbind() reverses the work once: it
 * clears the activity's fields, removes the listeners and drops its own references.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvitia.bms_customer.R;

public class AddUpdateDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value is how unbind() detects that the
   * bindings were already released.
   */
  private AddUpdateDeviceActivity target;

  /**
   * Each listener-bearing view is held as a plain View so unbind() can remove its listener without
   * needing the activity's typed fields, which it has already nulled.
   */
  private View deviceBrandSpinnerView;

  private View productCategorySpinnerView;

  private View productSubcategorySpinnerView;

  private View purchasedDateView;

  private View checkWarrantyView;

  private View addDeviceSubmitView;

  private View backToHomeView;

  /**
   * Every lookup uses a findRequired helper, so a layout missing any of these ids fails here; the
   * quoted text names the field or method for that error message.
   */
  public AddUpdateDeviceActivity_ViewBinding(AddUpdateDeviceActivity target, View source) {
    this.target = target;

    target.addUpdateDeviceTitleTV = Utils.findRequiredViewAsType(source, R.id.add_update_device_title_tv, "field 'addUpdateDeviceTitleTV'", TextView.class);
    target.deviceBrandTV = Utils.findRequiredViewAsType(source, R.id.device_brand_tv, "field 'deviceBrandTV'", TextView.class);
    // Reused local: each findRequiredView result is assigned to it inline so the same raw view can
    // be cast, stored for unbinding and given a listener.
    View view;
    // castView checks that the view is a Spinner before it is stored; the raw view is then treated
    // as an AdapterView, because item-selection listeners are set through that type.
    target.deviceBrandSpinner = Utils.castView(view = Utils.findRequiredView(source, R.id.device_brand_spinner, "field 'deviceBrandSpinner' and method 'selectedProductBrand'"), R.id.device_brand_spinner, "field 'deviceBrandSpinner'", Spinner.class);
    deviceBrandSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new BrandSelectionListener(this, target));
    target.productCategoryTV = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'productCategoryTV'", TextView.class);
    target.productCategorySpinner = Utils.castView(view = Utils.findRequiredView(source, R.id.product_category_spinner, "field 'productCategorySpinner' and method 'selectedProductCategory'"), R.id.product_category_spinner, "field 'productCategorySpinner'", Spinner.class);
    productCategorySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AddUpdateDeviceCategoryListener(this, target));
    target.productSubcategoryTV = Utils.findRequiredViewAsType(source, R.id.product_subcategory_tv, "field 'productSubcategoryTV'", TextView.class);
    target.productSubcategorySpinner = Utils.castView(view = Utils.findRequiredView(source, R.id.product_subcategory_spinner, "field 'productSubcategorySpinner' and method 'selectedProductSubcategory'"), R.id.product_subcategory_spinner, "field 'productSubcategorySpinner'", Spinner.class);
    productSubcategorySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AddUpdateDeviceSubcategoryListener(this, target));
    target.deviceModelTV = Utils.findRequiredViewAsType(source, R.id.device_model_tv, "field 'deviceModelTV'", TextView.class);
    target.deviceModelET = Utils.findRequiredViewAsType(source, R.id.device_model_tiet, "field 'deviceModelET'", TextInputEditText.class);
    target.deviceSerialNumberTV = Utils.findRequiredViewAsType(source, R.id.device_serial_number_tv, "field 'deviceSerialNumberTV'", TextView.class);
    target.deviceSerialNumberET = Utils.findRequiredViewAsType(source, R.id.device_serial_number_tiet, "field 'deviceSerialNumberET'", TextInputEditText.class);
    target.deviceDescriptionTV = Utils.findRequiredViewAsType(source, R.id.device_description_tv, "field 'deviceDescriptionTV'", TextView.class);
    target.deviceDescriptionET = Utils.findRequiredViewAsType(source, R.id.device_description_tiet, "field 'deviceDescriptionET'", TextInputEditText.class);
    target.purchasedTitleDateTV = Utils.findRequiredViewAsType(source, R.id.purchased_date_title_tv, "field 'purchasedTitleDateTV'", TextView.class);
    // The purchase-date field gets a click listener in addition to its typed field, so taps on it
    // are routed to DatePickerClickListener.
    target.purchasedDateET = Utils.castView(view = Utils.findRequiredView(source, R.id.purchased_date_tiet, "field 'purchasedDateET' and method 'openDatePickerAction'"), R.id.purchased_date_tiet, "field 'purchasedDateET'", TextInputEditText.class);
    purchasedDateView = view;
    view.setOnClickListener(new DatePickerClickListener(this, target));
    target.approximatePriceTV = Utils.findRequiredViewAsType(source, R.id.approximate_price_tv, "field 'approximatePriceTV'", TextView.class);
    target.approximatePriceET = Utils.findRequiredViewAsType(source, R.id.approximate_price_tiet, "field 'approximatePriceET'", TextInputEditText.class);
    target.dealerNameTV = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'dealerNameTV'", TextView.class);
    target.dealerNameET = Utils.findRequiredViewAsType(source, R.id.dealer_name_tiet, "field 'dealerNameET'", TextInputEditText.class);
    target.dealerAddressTV = Utils.findRequiredViewAsType(source, R.id.dealer_address_tv, "field 'dealerAddressTV'", TextView.class);
    target.dealerAddressET = Utils.findRequiredViewAsType(source, R.id.dealer_address_tiet, "field 'dealerAddressET'", TextInputEditText.class);
    target.addUpdateDeviceBtnTV = Utils.findRequiredViewAsType(source, R.id.add_update_device_btn_tv, "field 'addUpdateDeviceBtnTV'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // The warranty, submit and back controls are bound only for their click handlers; the activity
    // receives no field for them, and only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.check_warranty_btn_ll, "method 'checkWarranty'");
    checkWarrantyView = view;
    view.setOnClickListener(new WarrantyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_device_submit_btn_ll, "method 'addNewDeviceAction'");
    addDeviceSubmitView = view;
    view.setOnClickListener(new AddDeviceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
    backToHomeView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddUpdateDeviceActivity target = this.target;
    // The target is read into a local and the field cleared first, so a second call throws instead
    // of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; the same fields are
    // assigned in the constructor, including the three spinners and the date field.
    target.addUpdateDeviceTitleTV = null;
    target.deviceBrandTV = null;
    target.deviceBrandSpinner = null;
    target.productCategoryTV = null;
    target.productCategorySpinner = null;
    target.productSubcategoryTV = null;
    target.productSubcategorySpinner = null;
    target.deviceModelTV = null;
    target.deviceModelET = null;
    target.deviceSerialNumberTV = null;
    target.deviceSerialNumberET = null;
    target.deviceDescriptionTV = null;
    target.deviceDescriptionET = null;
    target.purchasedTitleDateTV = null;
    target.purchasedDateET = null;
    target.approximatePriceTV = null;
    target.approximatePriceET = null;
    target.dealerNameTV = null;
    target.dealerNameET = null;
    target.dealerAddressTV = null;
    target.dealerAddressET = null;
    target.addUpdateDeviceBtnTV = null;
    target.customProgressBar = null;

    ((AdapterView<?>) deviceBrandSpinnerView).setOnItemSelectedListener(null);
    // Each listener is removed before its stored view is nulled; reversing the two steps would
    // dereference null and throw a NullPointerException.
    deviceBrandSpinnerView = null;
    ((AdapterView<?>) productCategorySpinnerView).setOnItemSelectedListener(null);
    productCategorySpinnerView = null;
    ((AdapterView<?>) productSubcategorySpinnerView).setOnItemSelectedListener(null);
    productSubcategorySpinnerView = null;
    // The four click-bound views are released the same way: the click listener is set to null,
    // then the reference is dropped.
    purchasedDateView.setOnClickListener(null);
    purchasedDateView = null;
    checkWarrantyView.setOnClickListener(null);
    checkWarrantyView = null;
    addDeviceSubmitView.setOnClickListener(null);
    addDeviceSubmitView = null;
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
  }
}
