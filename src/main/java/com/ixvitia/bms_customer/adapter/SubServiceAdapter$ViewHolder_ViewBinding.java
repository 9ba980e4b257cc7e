package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

/**
 * Wires one sub-service row: it finds the check box, stores it in the holder and routes debounced
 * taps to the holder's selectSubServiceAction. unbind undoes both and throws if called twice.
 */
public class SubServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubServiceAdapter.ViewHolder target;

  private View subServiceView;

  public SubServiceAdapter$ViewHolder_ViewBinding(final SubServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails if sub_service_cb is missing; castView then fails if that view is not a
    // CheckBox.
    view = Utils.findRequiredView(source, R.id.sub_service_cb, "field 'subServiceCB' and method 'selectSubServiceAction'");
    target.subServiceCB = Utils.castView(view, R.id.sub_service_cb, "field 'subServiceCB'", CheckBox.class);
    // Kept so unbind can still detach the click listener after the holder's field has been
    // cleared.
    subServiceView = view;
    view.setOnClickListener(new SubServiceClickListener(this, target));
  }

  @Override
  public void unbind() {
    SubServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subServiceCB = null;

    subServiceView.setOnClickListener(null);
    subServiceView = null;
  }
}
