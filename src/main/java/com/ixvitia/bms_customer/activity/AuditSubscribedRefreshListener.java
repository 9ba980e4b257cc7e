/*
 * On a swipe-to-refresh, reloads AuditSubscribedActivity from page 0. It clears the refresh
 * spinner right after the request is issued, not when the response arrives.
 */
package com.ixvitia.bms_customer.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AuditSubscribedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AuditSubscribedActivity activity;

    AuditSubscribedRefreshListener(AuditSubscribedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.fetchPage(0);
        this.activity.refreshLayout.setRefreshing(false);
    }
}
