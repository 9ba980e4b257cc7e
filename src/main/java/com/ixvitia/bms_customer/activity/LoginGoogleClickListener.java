/*
 * Routes taps on the Google control to the login activity, using ButterKnife's debouncing base so
 * rapid repeated taps do not each trigger the action.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginGoogleClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginGoogleClickListener(LoginActivity_ViewBinding activityBinding, LoginActivity mainActivity) {
        this.binding = activityBinding;
        activity = mainActivity;
    }

    @Override
    public void doClick(View v) {
        activity.loginWithGoogle();
    }
}
