/*
 * Forwards a debounced click from its bound view to the final price activity's book-service
 * action; the stored binding is not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinalPriceBookServiceClickListener extends DebouncingOnClickListener {
    FinalPriceBookServiceClickListener(FinalPriceActivity_ViewBinding binding, FinalPriceActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.bookMyServiceAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final FinalPriceActivity_ViewBinding binding;
    final FinalPriceActivity activity;
}
