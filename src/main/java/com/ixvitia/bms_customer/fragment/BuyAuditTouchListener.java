/*
 * Lets the dialog fragment decide every touch on the bound view: the result of serviceNotAvailable
 * is returned unchanged, and true consumes the touch, so the view's own onTouchEvent is skipped.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.MotionEvent;
import android.view.View;

class BuyAuditTouchListener implements View.OnTouchListener {
    final BuyAuditDialogFragment_ViewBinding binding;
    final BuyAuditDialogFragment dialogFragment;

    BuyAuditTouchListener(BuyAuditDialogFragment_ViewBinding buyAuditDialogFragment_ViewBinding, BuyAuditDialogFragment target) {
        binding = buyAuditDialogFragment_ViewBinding;
        dialogFragment = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return dialogFragment.serviceNotAvailable();
    }
}
