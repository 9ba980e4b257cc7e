package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.listener.AmcActionListener;
import app.model.ServicePackage;

import java.util.List;

/**
 * Lists AMC plans by code, number of services and price; a tap hands the plan to the host.
 */
public class AmcAdapter extends RecyclerView.Adapter<AmcAdapter.ViewHolder> {
    private List<ServicePackage> items;
    private AmcActionListener listener;

    /**
     * The context is the host activity, which is itself the AmcActionListener.
     */
    public AmcAdapter(Context context, List<ServicePackage> items) {
        this.items = items;
        // Throws ClassCastException at construction if the context does not implement
        // AmcActionListener.
        this.listener = (AmcActionListener) context;
    }

    @Override
    public void onBindViewHolder(AmcAdapter.ViewHolder holder, int position) {
        // A tap reads the plan at the index stored by the last bind of this holder.
        holder.position = position;

        ServicePackage item = items.get(position);

        holder.planTitleTV.setText(String.format("AMC CODE : %s", item.getCode()));
        holder.planSubtitleTV.setText(String.format("No. of services : %s", item.getNoOfServices()));
        // The price is shown as a bare number, with no currency or label.
        holder.planPriceTV.setText(String.valueOf(item.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, null);
        return new AmcAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        TextView planTitleTV;

        TextView planSubtitleTV;

        TextView planPriceTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void viewDetailsAction() {
            // Uses the index saved in onBindViewHolder, not a position looked up at tap time.
            listener.onAmcSelected(items.get(position));
        }
    }

    /**
     * Appends a later page to the list given to the constructor, and redraws every row.
     */
    public void addItems(List<ServicePackage> items) {
        // The list must support addAll, and whoever else holds it sees the added plans too.
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
