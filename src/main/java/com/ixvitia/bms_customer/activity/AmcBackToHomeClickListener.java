/*
 * Forwards a debounced click from its bound view to the AMC activity's back-to-home action; the
 * stored binding is not read.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmcBackToHomeClickListener extends DebouncingOnClickListener {
    AmcBackToHomeClickListener(AmcActivity_ViewBinding binding, AmcActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.backToHomeAction();
    }

    @SuppressWarnings("FieldCanBeLocal")
    final AmcActivity_ViewBinding binding;
    final AmcActivity activity;
}
