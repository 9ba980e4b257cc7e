/*
 * Routes taps on the back-to-home control to the AMC subscribed activity, using ButterKnife's
 * debouncing base so rapid repeated taps do not each trigger the action.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The view binding is kept alongside the activity, but only the activity is called.
 */
class AmcSubscribedBackToHomeClickListener extends DebouncingOnClickListener {
    final AmcSubscribedActivity_ViewBinding binding;
    final AmcSubscribedActivity activity;

    AmcSubscribedBackToHomeClickListener(AmcSubscribedActivity_ViewBinding activityBinding, AmcSubscribedActivity mainActivity) {
        this.binding = activityBinding;
        activity = mainActivity;
    }

    @Override
    public void doClick(View v) {
        activity.backToHomeAction();
    }
}
