package com.ixvitia.bms_customer.activity;

import android.view.View;

/**
 * Clears the autocomplete text and hides the tag group and the clicked view.
 */
class ClearAddressClickListener implements View.OnClickListener
{
    final AddressActivity activity;
    
    ClearAddressClickListener(final AddressActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.autocompleteFragment.setText("");
        this.activity.addressTagRadioGroup.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }
}
