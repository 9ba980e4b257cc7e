/*
 * Turns a click into a call to BuyAmcDialogFragment.dialogCancelAction; the ButterKnife
 * DebouncingOnClickListener base calls doClick only once for clicks that arrive in quick
 * succession.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyAmcCancelListener extends DebouncingOnClickListener {
    final BuyAmcDialogFragment_ViewBinding binding;
    final BuyAmcDialogFragment fragment;

    BuyAmcCancelListener(BuyAmcDialogFragment_ViewBinding buyAmcDialogFragment_ViewBinding, BuyAmcDialogFragment buyAmcDialogFragment) {
        this.binding = buyAmcDialogFragment_ViewBinding;
        this.fragment = buyAmcDialogFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.dialogCancelAction();
    }
}
