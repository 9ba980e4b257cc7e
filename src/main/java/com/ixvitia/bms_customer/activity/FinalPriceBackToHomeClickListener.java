/*
 * Forwards a debounced click from its bound view to the final price activity's back-to-home
 * action; the stored binding is not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinalPriceBackToHomeClickListener extends DebouncingOnClickListener {
    FinalPriceBackToHomeClickListener(FinalPriceActivity_ViewBinding binding, FinalPriceActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.backToHomeAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final FinalPriceActivity_ViewBinding binding;
    final FinalPriceActivity activity;
}
