/*
 * Sends a debounced click on a radio button to the same radio handler the other address options
 * use.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AddressOfficeRadioClickListener extends DebouncingOnClickListener {
    AddressOfficeRadioClickListener(AddressActivity_ViewBinding binding, AddressActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // castParam casts the clicked view to RadioButton and fails with an error naming doClick
        // and onRadioButtonClicked if the view is of another type.
        activity.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
    }

    @SuppressWarnings("FieldCanBeLocal")
    final AddressActivity_ViewBinding binding;
    final AddressActivity activity;
}
