/*
 * Forwards a click on the bound view to showMenuAction on ProfileFragment; the debouncing base
 * class drops repeat clicks until its reset runs on the main thread.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileShowMenuClickListener extends DebouncingOnClickListener {
    final ProfileFragment_ViewBinding binding;
    final ProfileFragment profileFragment;

    ProfileShowMenuClickListener(ProfileFragment_ViewBinding profileFragment_ViewBinding, ProfileFragment target) {
        binding = profileFragment_ViewBinding;
        profileFragment = target;
    }

    @Override
    public void doClick(View view) {
        profileFragment.showMenuAction();
    }
}
