/*
 * Forwards a click on its view to the sub-service activity's backToHomeAction; the debouncing base
 * class ignores repeat clicks that come in quick succession.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackToHomeClickListener extends DebouncingOnClickListener {
    final SubServiceActivity_ViewBinding binding;
    final SubServiceActivity activity;

    BackToHomeClickListener(SubServiceActivity_ViewBinding binding, SubServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backToHomeAction();
    }
}
