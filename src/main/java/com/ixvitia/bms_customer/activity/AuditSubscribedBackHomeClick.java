/*
 * A Butter Knife debounced click listener that sends a click on its bound view to
 * AuditSubscribedActivity.backToHomeAction. The binding reference is kept, but only the activity
 * is called.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuditSubscribedBackHomeClick extends DebouncingOnClickListener {

    final AuditSubscribedActivity_ViewBinding binding;

    final AuditSubscribedActivity activity;

    AuditSubscribedBackHomeClick(AuditSubscribedActivity_ViewBinding binding, AuditSubscribedActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.backToHomeAction();
    }
}
