/*
 * Forwards a click on the bound view to sendOtpToVerifyPhoneAction on ProfileFragment; the
 * debouncing base class ignores further clicks until its reset is posted back on the main thread.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileSendPhoneOtpClickListener extends DebouncingOnClickListener {
    final ProfileFragment_ViewBinding binding;
    final ProfileFragment profileFragment;

    ProfileSendPhoneOtpClickListener(ProfileFragment_ViewBinding profileFragment_ViewBinding, ProfileFragment target) {
        binding = profileFragment_ViewBinding;
        profileFragment = target;
    }

    @Override
    public void doClick(View view) {
        profileFragment.sendOtpToVerifyPhoneAction();
    }
}
