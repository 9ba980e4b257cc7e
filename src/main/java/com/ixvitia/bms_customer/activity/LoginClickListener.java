/*
 * Forwards a debounced click to the registration activity's gotLoginPageAction. The ButterKnife
 * base class drops clicks that follow an accepted one too closely, so a double tap navigates once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener
{
    final RegistrationActivity_ViewBinding binding;
    final RegistrationActivity activity;
    
    LoginClickListener(final RegistrationActivity_ViewBinding binding, final RegistrationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.gotLoginPageAction();
    }
}
