/*
 * Routes a click on the bound view to buyAuditAction on the dialog fragment; the debouncing base
 * class drops further clicks until its reset runs on the main thread, so a quick double tap acts
 * once.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyAuditActionClickListener extends DebouncingOnClickListener {
    final BuyAuditDialogFragment_ViewBinding binding;
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditActionClickListener(BuyAuditDialogFragment_ViewBinding buyAuditDialogFragment_ViewBinding, BuyAuditDialogFragment target) {
        binding = buyAuditDialogFragment_ViewBinding;
        dialogFragment = target;
    }

    @Override
    public void doClick(View view) {
        dialogFragment.buyAuditAction();
    }
}
