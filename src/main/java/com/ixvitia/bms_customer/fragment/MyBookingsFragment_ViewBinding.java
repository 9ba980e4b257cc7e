/*
 * Connects MyBookingsFragment to its inflated layout by looking up its five views by resource id
 * and assigning them to its package-private fields, and clears them again in unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and names the field in
 * the message.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class MyBookingsFragment_ViewBinding implements Unbinder {
  private MyBookingsFragment target;

  public MyBookingsFragment_ViewBinding(MyBookingsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.orderStatusRV = Utils.findRequiredViewAsType(source, R.id.order_status_rv, "field 'orderStatusRV'", RecyclerView.class);
    target.orderRV = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRV'", RecyclerView.class);
    target.noOrderAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_order_available_tv, "field 'noOrderAvailableTV'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyBookingsFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.orderStatusRV = null;
    target.orderRV = null;
    target.noOrderAvailableTV = null;
    target.customProgressBar = null;
  }
}
