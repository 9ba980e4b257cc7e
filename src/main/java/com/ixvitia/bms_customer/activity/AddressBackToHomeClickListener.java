/*
 * Forwards a click from its bound view to the address activity's back-to-home action. The
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressBackToHomeClickListener extends DebouncingOnClickListener {
    AddressBackToHomeClickListener(AddressActivity_ViewBinding binding, AddressActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.backToHomeAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final AddressActivity_ViewBinding binding;
    final AddressActivity activity;
}
