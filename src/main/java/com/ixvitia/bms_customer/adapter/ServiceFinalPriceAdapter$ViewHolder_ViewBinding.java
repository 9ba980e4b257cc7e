/*
 * Attaches the name, quantity and estimate-price TextViews of a final-price row holder by view id,
 * and nulls them on unbind; unlike the estimate row, it registers no listeners.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class ServiceFinalPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceFinalPriceAdapter.ViewHolder target;

  public ServiceFinalPriceAdapter$ViewHolder_ViewBinding(ServiceFinalPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or is not a TextView.
    target.selectedTypeOfServiceTv = Utils.findRequiredViewAsType(source, R.id.type_of_service_tv, "field 'selectedTypeOfServiceTv'", TextView.class);
    target.serviceQuantityValue = Utils.findRequiredViewAsType(source, R.id.service_quantity_value_tv, "field 'serviceQuantityValue'", TextView.class);
    target.estimatePriceTv = Utils.findRequiredViewAsType(source, R.id.service_estimate_price_tv, "field 'estimatePriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFinalPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedTypeOfServiceTv = null;
    target.serviceQuantityValue = null;
    target.estimatePriceTv = null;
  }
}
