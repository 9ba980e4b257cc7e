/*
 * On a pull-to-refresh gesture, asks the fragment's listener to reload bookings for the selected
 * status, then stops the spinner at once instead of waiting for the reload.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MyBookingsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MyBookingsFragment fragment;

  MyBookingsRefreshListener(MyBookingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.listener.onStatusSelected(fragment.selectedStatus);
    fragment.refreshLayout.setRefreshing(false);
  }
}
