/*
 * Sends a click on the bound view to dialogCloseAction on the dialog fragment. The debouncing base
 * class ignores repeat clicks until its reset is posted back on the main thread.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyAuditCloseClickListener extends DebouncingOnClickListener {
    final BuyAuditDialogFragment_ViewBinding binding;
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditCloseClickListener(BuyAuditDialogFragment_ViewBinding buyAuditDialogFragment_ViewBinding, BuyAuditDialogFragment target) {
        binding = buyAuditDialogFragment_ViewBinding;
        dialogFragment = target;
    }

    @Override
    public void doClick(View view) {
        dialogFragment.dialogCloseAction();
    }
}
