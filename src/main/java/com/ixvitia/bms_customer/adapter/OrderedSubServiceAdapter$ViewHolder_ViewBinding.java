/*
 * Binds the type, quantity, frequency and price TextViews of an ordered sub-service row holder by
 * view id, and releases them on unbind.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class OrderedSubServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OrderedSubServiceAdapter.ViewHolder target;

  public OrderedSubServiceAdapter$ViewHolder_ViewBinding(OrderedSubServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are the same ids as the spare-part row because both adapters inflate one layout; each
    // lookup throws if the view is absent or is not a TextView.
    target.selectedTypeOfServiceTV = Utils.findRequiredViewAsType(source, R.id.type_of_service_tv, "field 'selectedTypeOfServiceTV'", TextView.class);
    target.serviceQuantityValueTV = Utils.findRequiredViewAsType(source, R.id.service_quantity_value_tv, "field 'serviceQuantityValueTV'", TextView.class);
    target.serviceFrequencyValueTV = Utils.findRequiredViewAsType(source, R.id.service_frequency_value_tv, "field 'serviceFrequencyValueTV'", TextView.class);
    target.servicePriceTV = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderedSubServiceAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedTypeOfServiceTV = null;
    target.serviceQuantityValueTV = null;
    target.serviceFrequencyValueTV = null;
    target.servicePriceTV = null;
  }
}
