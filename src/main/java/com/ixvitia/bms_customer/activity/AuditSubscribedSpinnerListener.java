/*
 * Forwards spinner selections on the subscribed-audits screen to
 * AuditSubscribedActivity.selectedState, passing only the position. An empty selection does
 * nothing, so the activity keeps its last selected state.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.AdapterView;

class AuditSubscribedSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AuditSubscribedActivity_ViewBinding binding;

    final AuditSubscribedActivity activity;

    AuditSubscribedSpinnerListener(AuditSubscribedActivity_ViewBinding binding, AuditSubscribedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedState(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
