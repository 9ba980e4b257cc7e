/*
 * Passes the position of each item chosen in an adapter view, such as a spinner, to selectedState
 * on the dialog fragment; the view and id are not used.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.AdapterView;

class BuyAuditStateSelectedListener implements AdapterView.OnItemSelectedListener {
    final BuyAuditDialogFragment_ViewBinding binding;
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditStateSelectedListener(BuyAuditDialogFragment_ViewBinding buyAuditDialogFragment_ViewBinding, BuyAuditDialogFragment target) {
        binding = buyAuditDialogFragment_ViewBinding;
        dialogFragment = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        dialogFragment.selectedState(position);
    }

    /**
     * Nothing is forwarded here, so the fragment is never told that the state selection was
     * cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
