/*
 * Closes the change-password dialog when its close control is tapped, by calling the fragment's
 * closeDialogAction; the debouncing base class drops a click that arrives while an earlier one is
 * still being handled.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordCloseListener extends DebouncingOnClickListener {

    final ChangePasswordDialogFragment fragment;

    final ChangePasswordDialogFragment_ViewBinding binding;
    ChangePasswordCloseListener(ChangePasswordDialogFragment_ViewBinding target, ChangePasswordDialogFragment fragment) {
        this.binding = target;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {

        this.fragment.closeDialogAction();
    }
}
