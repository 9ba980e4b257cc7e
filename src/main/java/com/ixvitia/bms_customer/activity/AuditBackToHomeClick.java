/*
 * A Butter Knife debounced click listener that forwards a click on its bound view to
 * AuditActivity.backToHomeAction. The clicked view is not passed on.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuditBackToHomeClick extends DebouncingOnClickListener {

	final AuditActivity_ViewBinding binding;

	final AuditActivity activity;

	AuditBackToHomeClick(AuditActivity_ViewBinding binding, AuditActivity activity) {
		super();
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.backToHomeAction();
	}
}
