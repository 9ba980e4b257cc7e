/*
 * Connects MyDevicesFragment to its layout by looking up its three views by id and the add-device
 * button, whose clicks reach the fragment through ViewAddDeviceListener. unbind clears the fields
 * and removes the click listener, so the button no longer refers to the fragment.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class MyDevicesFragment_ViewBinding implements Unbinder {
  private MyDevicesFragment target;

  private View addDeviceButton;

  public MyDevicesFragment_ViewBinding(final MyDevicesFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.myDeviceListRV = Utils.findRequiredViewAsType(source, R.id.my_device_list_rv, "field 'myDeviceListRV'", RecyclerView.class);
    target.noDeviceAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_device_available_tv, "field 'noDeviceAvailableTV'", TextView.class);
    // Kept in a field because unbind must remove the listener from this view.
    addDeviceButton = Utils.findRequiredView(source, R.id.add_device_btn_tv, "method 'viewAddDeviceDialogAction'");
    addDeviceButton.setOnClickListener(new ViewAddDeviceListener(this, target));
  }

  @Override
  public void unbind() {
    MyDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.myDeviceListRV = null;
    target.noDeviceAvailableTV = null;

    addDeviceButton.setOnClickListener(null);
    addDeviceButton = null;
  }
}
