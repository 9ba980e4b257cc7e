/*
 * Passes a debounced click from its bound view to the address activity's update action. The
 * binding reference is stored but is not read here.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressUpdateClickListener extends DebouncingOnClickListener {
    AddressUpdateClickListener(AddressActivity_ViewBinding binding, AddressActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.updateAddressAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final AddressActivity_ViewBinding binding;
    final AddressActivity activity;
}
