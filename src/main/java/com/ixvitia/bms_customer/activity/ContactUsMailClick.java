package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A Butter Knife debounced click listener that calls ContactUsActivity.mailToSupportAction when
 * its bound view is clicked. The view argument is not passed on.
 */
class ContactUsMailClick extends DebouncingOnClickListener {

	final ContactUsActivity_ViewBinding binding;

	final ContactUsActivity activity;

	ContactUsMailClick(ContactUsActivity_ViewBinding binding, ContactUsActivity activity) {
		super();
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.mailToSupportAction();
	}
}
