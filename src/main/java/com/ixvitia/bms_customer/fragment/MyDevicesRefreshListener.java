/*
 * Reacts to a swipe-to-refresh on MyDevicesFragment by asking the fragment's listener to reload
 * the devices.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MyDevicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final MyDevicesFragment fragment;
    
    MyDevicesRefreshListener(MyDevicesFragment myDevicesFragment) {
        this.fragment = myDevicesFragment;
    }
    
    @Override
    public void onRefresh() {
        // The indicator is cleared as soon as loadDevices returns, not when new data arrives.
        this.fragment.listener.loadDevices();
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
