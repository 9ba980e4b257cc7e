/*
 * Forwards each item chosen in the AMC state spinner to the activity as its zero-based position,
 * so the activity alone decides what each index means.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.AdapterView;

class AmcStateSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AmcSubscribedActivity_ViewBinding binding;
    final AmcSubscribedActivity activity;

    AmcStateSpinnerListener(AmcSubscribedActivity_ViewBinding activityBinding, AmcSubscribedActivity mainActivity) {
        binding = activityBinding;
        activity = mainActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedState(position);
    }

    /**
     * Clearing the selection does nothing, so the activity keeps whatever state was last chosen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
