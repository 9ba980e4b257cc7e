package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click listener for the back control of the selected sub-service screen; it only forwards the
 * click to the activity.
 */
class BackButtonListener extends b_2 {
    final SelectedSubServiceActivity_ViewBinding binding;
    final SelectedSubServiceActivity activity;

    BackButtonListener(SelectedSubServiceActivity_ViewBinding binding, SelectedSubServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        // The view argument is not used; every click returns to home.
        activity.backToHomeAction();
    }
}
