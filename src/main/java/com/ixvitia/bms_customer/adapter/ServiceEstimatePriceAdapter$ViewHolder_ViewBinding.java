/*
 * Wires an estimate-price row holder. Three TextViews and the frequency Spinner are found by id
 * and assigned to the holder's fields, and listener objects are attached to the spinner and to the
 * two quantity step views. The views carrying listeners are kept here so that unbind can detach
 * those listeners after clearing the holder's fields.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class ServiceEstimatePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceEstimatePriceAdapter.ViewHolder target;

  private View frequencySpinnerView;

  /**
   * The decrease and increase views have no holder field, so these references are the only way
   * unbind can reach them.
   */
  private View decreaseView;

  private View increaseView;

  public ServiceEstimatePriceAdapter$ViewHolder_ViewBinding(
      final ServiceEstimatePriceAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.selectedTypeOfServiceTv = Utils.findRequiredViewAsType(source, R.id.type_of_service_tv, "field 'selectedTypeOfServiceTv'", TextView.class);
    target.serviceQuantityValue = Utils.findRequiredViewAsType(source, R.id.service_quantity_value_tv, "field 'serviceQuantityValue'", TextView.class);
    target.estimatePriceTv = Utils.findRequiredViewAsType(source, R.id.service_estimate_price_tv, "field 'estimatePriceTv'", TextView.class);
    // Looked up first as a plain View, so the same reference can be cast to Spinner for the field
    // and to AdapterView for the selection listener.
    view = Utils.findRequiredView(source, R.id.service_frequency_spinner, "field 'serviceFrequencySpinner' and method 'updateFrequencyAction'");
    target.serviceFrequencySpinner = Utils.castView(view, R.id.service_frequency_spinner, "field 'serviceFrequencySpinner'", Spinner.class);
    frequencySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new ServiceEstimateFrequencySelectListener(this, target));
    view = Utils.findRequiredView(source, R.id.service_quantity_decrease_tv, "method 'serviceQuantityDecreaseAction'");
    decreaseView = view;
    view.setOnClickListener(new ServiceEstimateDecreaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.service_quantity_increase_tv, "method 'serviceQuantityIncreaseAction'");
    increaseView = view;
    view.setOnClickListener(new ServiceEstimateIncreaseClickListener(this, target));
  }

  @Override
  public void unbind() {
    ServiceEstimatePriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedTypeOfServiceTv = null;
    target.serviceQuantityValue = null;
    target.estimatePriceTv = null;
    target.serviceFrequencySpinner = null;

    ((AdapterView<?>) frequencySpinnerView).setOnItemSelectedListener(null);
    frequencySpinnerView = null;
    // Listeners are removed before the references are dropped, so the row views no longer hold
    // objects built with this binding and holder.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
  }
}
