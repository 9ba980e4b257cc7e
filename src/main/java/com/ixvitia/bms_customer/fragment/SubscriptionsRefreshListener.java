/*
 * On pull-to-refresh, reloads page 0 of whichever tab is flagged, AMC checked before audit, then
 * stops the spinner immediately; with neither flag set nothing reloads.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SubscriptionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final SubscriptionsFragment fragment;

  SubscriptionsRefreshListener(SubscriptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    if (fragment.isAmcTabSelected) {
      fragment.loadAmcPage(0);
    } else if (fragment.isAuditTabSelected) {
      fragment.loadAuditPage(0);
    }
    fragment.refreshLayout.setRefreshing(false);
  }
}
