/*
 * Debounced click listener that calls backToHomeAction on the SelectedSubServiceActivity it was
 * built with; the ButterKnife base class decides which clicks reach doClick.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonListener extends DebouncingOnClickListener {
    final SelectedSubServiceActivity_ViewBinding binding;
    final SelectedSubServiceActivity activity;

    BackButtonListener(SelectedSubServiceActivity_ViewBinding binding, SelectedSubServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backToHomeAction();
    }
}
