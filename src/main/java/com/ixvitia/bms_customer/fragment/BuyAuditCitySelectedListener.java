/*
 * Passes the position of each item chosen in an adapter view, such as a spinner, to selectedCity
 * on the dialog fragment; the view and id are not used.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.AdapterView;

class BuyAuditCitySelectedListener implements AdapterView.OnItemSelectedListener {
    final BuyAuditDialogFragment_ViewBinding binding;
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditCitySelectedListener(BuyAuditDialogFragment_ViewBinding buyAuditDialogFragment_ViewBinding, BuyAuditDialogFragment target) {
        binding = buyAuditDialogFragment_ViewBinding;
        dialogFragment = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        dialogFragment.selectedCity(position);
    }

    /**
     * Nothing is forwarded here, so the fragment is never told that the city selection was
     * cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
