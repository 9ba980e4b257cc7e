/*
 * Handles pull-to-refresh on the subscriptions list by reloading it from page zero.
 */
package com.ixvitia.bms_customer.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AmcSubscribedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AmcSubscribedActivity activity;

    AmcSubscribedRefreshListener(AmcSubscribedActivity callbackListener) {
        activity = callbackListener;
    }

    @Override
    public void onRefresh() {
        activity.loadSubscriptions(0);
        // The swipe spinner is hidden right after the reload starts, not when its response
        // arrives.
        activity.refreshLayout.setRefreshing(false);
    }
}
