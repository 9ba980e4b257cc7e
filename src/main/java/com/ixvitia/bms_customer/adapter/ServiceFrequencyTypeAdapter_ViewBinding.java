/*
 * Binds the frequency spinner row's label TextView into the adapter's field by id, and releases it
 * on unbind.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class ServiceFrequencyTypeAdapter_ViewBinding implements Unbinder {
  private ServiceFrequencyTypeAdapter target;

  public ServiceFrequencyTypeAdapter_ViewBinding(ServiceFrequencyTypeAdapter target, View source) {
    this.target = target;

    // Fails with an exception naming the field when spinner_item_tv is absent or is not a
    // TextView.
    target.frequencyTypeSpinnerItemTV = Utils.findRequiredViewAsType(source, R.id.spinner_item_tv, "field 'frequencyTypeSpinnerItemTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFrequencyTypeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frequencyTypeSpinnerItemTV = null;
  }
}
