/*
 * Forwards a click on its view to the address activity's setOfficeAddressAction; the debouncing
 * base class ignores repeat clicks that come in quick succession.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfficeAddressClickListener extends DebouncingOnClickListener {
    final AddressActivity_ViewBinding binding;
    final AddressActivity activity;

    OfficeAddressClickListener(AddressActivity_ViewBinding binding, AddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setOfficeAddressAction();
    }
}
