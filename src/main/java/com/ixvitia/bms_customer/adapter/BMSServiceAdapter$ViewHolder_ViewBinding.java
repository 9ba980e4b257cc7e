/*
 * Looks up the icon, title and clickable row of a service list item and stores them in the
 * ViewHolder. The constructor fills the holder's two fields and attaches a click listener to the
 * row. unbind reverses this once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class BMSServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BMSServiceAdapter.ViewHolder target;

    /**
     * Kept only so unbind can remove the click listener from the row it was set on.
     */
    private View serviceItemView;

    public BMSServiceAdapter$ViewHolder_ViewBinding(final BMSServiceAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.serviceTypeIconIV = Utils.findRequiredViewAsType(source, R.id.service_type_icon_iv, "field \'serviceTypeIconIV\'", ImageView.class);
        target.serviceTypeTitleTV = Utils.findRequiredViewAsType(source, R.id.service_type_title_tv, "field \'serviceTypeTitleTV\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.service_item_rl, "method \'selectedServiceAction\'");
        serviceItemView = view;
        view.setOnClickListener(new BmsServiceSelectClickListener(this, target));
    }

    @Override
    public void unbind() {
        BMSServiceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceTypeIconIV = null;
        target.serviceTypeTitleTV = null;

        serviceItemView.setOnClickListener(null);
        serviceItemView = null;
    }

}
