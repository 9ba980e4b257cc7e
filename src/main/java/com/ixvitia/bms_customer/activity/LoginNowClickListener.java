/*
 * Forwards a debounced click to the sub-service activity's loginNowAction. The ButterKnife base
 * class drops clicks that follow an accepted one too closely, so a double tap runs the action only
 * once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginNowClickListener extends DebouncingOnClickListener
{
    final SelectedSubServiceActivity_ViewBinding binding;
    final SelectedSubServiceActivity activity;
    
    LoginNowClickListener(final SelectedSubServiceActivity_ViewBinding binding, final SelectedSubServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.loginNowAction();
    }
}
