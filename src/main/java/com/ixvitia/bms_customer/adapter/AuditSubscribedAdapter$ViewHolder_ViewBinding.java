/*
 * Binds the five text views of a subscribed-plan row into an AuditSubscribedAdapter holder and
 * clears them on unbind; no click is wired, so these rows only display data.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class AuditSubscribedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AuditSubscribedAdapter.ViewHolder target;

    public AuditSubscribedAdapter$ViewHolder_ViewBinding(AuditSubscribedAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once when its id is absent from the row layout, naming the field
        // in the message, instead of leaving a null for onBindViewHolder to hit later.
        target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field \'orderNumberTV\'", TextView.class);
        target.planTitleTV = Utils.findRequiredViewAsType(source, R.id.plan_title_tv, "field \'planTitleTV\'", TextView.class);
        target.planPriceTV = Utils.findRequiredViewAsType(source, R.id.plan_price_tv, "field \'planPriceTV\'", TextView.class);
        target.orderCreatedDateTV = Utils.findRequiredViewAsType(source, R.id.order_created_date_time_tv, "field \'orderCreatedDateTV\'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.subscription_status_tv, "field \'statusTV\'", TextView.class);
    }

    @Override
    public void unbind() {
        AuditSubscribedAdapter.ViewHolder target = this.target;
        // target is nulled by the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNumberTV = null;
        target.planTitleTV = null;
        target.planPriceTV = null;
        target.orderCreatedDateTV = null;
        target.statusTV = null;
    }
}
