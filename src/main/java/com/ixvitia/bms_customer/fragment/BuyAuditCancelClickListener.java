/*
 * Sends a click on the bound view to dialogCancelAction on the dialog fragment. The debouncing
 * base class keeps one flag for every debounced listener, so a second click in the same frame is
 * dropped.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyAuditCancelClickListener extends DebouncingOnClickListener {
    final BuyAuditDialogFragment_ViewBinding binding;
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditCancelClickListener(BuyAuditDialogFragment_ViewBinding buyAuditDialogFragment_ViewBinding, BuyAuditDialogFragment target) {
        binding = buyAuditDialogFragment_ViewBinding;
        dialogFragment = target;
    }

    @Override
    public void doClick(View view) {
        dialogFragment.dialogCancelAction();
    }
}
