package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A Butter Knife debounced click listener that calls LoginActivity.toRegisterAction when its bound
 * view is clicked. The clicked view and the stored binding are not passed on.
 */
class LoginRegisterClick extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    LoginRegisterClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toRegisterAction();
    }
}
