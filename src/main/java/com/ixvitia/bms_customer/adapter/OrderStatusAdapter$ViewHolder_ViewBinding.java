/*
 * Makes the status label of an order status row both the holder's statusNameTV field and its click
 * target, and undoes that on unbind. The view is found once, cast to TextView and given a click
 * listener. unbind nulls the field and removes the listener, and throws IllegalStateException if
 * called again.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderStatusAdapter.ViewHolder target;

    private View statusView;

    public OrderStatusAdapter$ViewHolder_ViewBinding(final OrderStatusAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.status_tv, "field \'statusNameTV\' and method \'selectStatusAction\'");
        target.statusNameTV = Utils.castView(view, R.id.status_tv, "field \'statusNameTV\'", TextView.class);
        statusView = view;
        view.setOnClickListener(new OrderStatusSelectClickListener(this, target));
    }

    @Override
    public void unbind() {
        OrderStatusAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusNameTV = null;

        statusView.setOnClickListener(null);
        statusView = null;
    }
}
