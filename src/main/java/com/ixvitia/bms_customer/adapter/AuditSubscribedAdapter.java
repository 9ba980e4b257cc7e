/*
 * Adapts a list of AuditOrder subscriptions to subscribed_plan_item rows, one per order, showing
 * text straight from the order's getters, the price through String.valueOf and the creation time
 * through AppUtils.formatDate. The list given to the constructor is the one shown and grown by
 * addItems.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.AuditOrder;

import java.util.List;

/**
 * Lists the customer's audit subscriptions: number, plan name, price, date and status.
 */
public class AuditSubscribedAdapter extends RecyclerView.Adapter<AuditSubscribedAdapter.ViewHolder> {
    private List<AuditOrder> subscriptions;

    public AuditSubscribedAdapter(Context context, List<AuditOrder> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void onBindViewHolder(AuditSubscribedAdapter.ViewHolder holder, int position) {
        // position comes from the RecyclerView and stays below getItemCount, which is the list's
        // size.
        AuditOrder subscription = subscriptions.get(position);

        holder.orderNumberTV.setText(subscription.getOrderNumber());
        holder.planTitleTV.setText(subscription.getName());
        holder.planPriceTV.setText(String.valueOf(subscription.getPrice()));
        // How the timestamp reads is left wholly to AppUtils.formatDate.
        holder.orderCreatedDateTV.setText(AppUtils.formatDate(subscription.getCreatedTime()));
        holder.statusTV.setText(subscription.getStatus());
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribed_plan_item, null);
        return new AuditSubscribedAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are set by AuditSubscribedAdapter$ViewHolder_ViewBinding during
         * ButterKnife.bind.
         */
        TextView orderNumberTV;

        TextView planTitleTV;

        TextView planPriceTV;

        TextView orderCreatedDateTV;

        TextView statusTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends a later page to the list given to the constructor, and redraws every row.
     */
    public void addItems(List<AuditOrder> subscriptions) {
        // Adds to the constructor's list in place, so the caller's list grows too; an empty page
        // still triggers a full redraw.
        this.subscriptions.addAll(subscriptions);
        notifyDataSetChanged();
    }
}
