package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.listener.AuditActionListener;
import app.model.ServiceCategory;

import java.util.List;

/**
 * Lists audit plans by name, code and price; a tap hands the plan to the host.
 */
public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.ViewHolder> {
    private List<ServiceCategory> items;
    private AuditActionListener listener;

    /**
     * The context is the host activity, which is itself the AuditActionListener.
     */
    public AuditAdapter(Context context, List<ServiceCategory> items) {
        this.items = items;
        // Throws ClassCastException at construction if the context does not implement
        // AuditActionListener.
        this.listener = (AuditActionListener) context;
    }

    @Override
    public void onBindViewHolder(AuditAdapter.ViewHolder holder, int position) {
        // A tap reads the plan at the index stored by the last bind of this holder.
        holder.position = position;

        ServiceCategory item = items.get(position);

        holder.planTitleTV.setText(item.getName());
        // Unlike the AMC rows, the name is the title and the code goes in the subtitle line.
        holder.planSubtitleTV.setText(String.format("AUDIT CODE : %s", item.getCode()));
        holder.planPriceTV.setText(String.valueOf(item.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, null);
        return new AuditAdapter.ViewHolder(view);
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
            listener.onAuditSelected(items.get(position));
        }
    }

    /**
     * Appends a later page to the list given to the constructor, and redraws every row.
     */
    public void addItems(List<ServiceCategory> items) {
        // The list must support addAll, and whoever else holds it sees the added plans too.
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
