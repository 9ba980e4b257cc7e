/*
 * Renders ServicePricing entries as RecyclerView rows showing name, quantity, a readable frequency
 * and price, reusing the spare-part row layout. The binding class attaches row views to the holder
 * fields when each holder is created.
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

import app.model.ServicePricing;

import java.util.List;

public class OrderedSubServiceAdapter extends RecyclerView.Adapter<OrderedSubServiceAdapter.ViewHolder> {

    private Context context;
    private List<ServicePricing> items;

    public OrderedSubServiceAdapter(Context context, List<ServicePricing> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        ServicePricing item = items.get(position);
        holder.selectedTypeOfServiceTV.setText(item.getName());
        holder.serviceQuantityValueTV.setText(String.valueOf(item.getQuantity()));
        // Maps the stored frequency codes to display labels case-insensitively, so "quarterly" and
        // "QUARTERLY" both show "quarterly". Any other code leaves the view's current text
        // unchanged, and a null frequency throws NullPointerException.
        if (item.getServiceFrequency().equalsIgnoreCase("ONE_TIME")) {
            holder.serviceFrequencyValueTV.setText("one time");
        } else if (item.getServiceFrequency().equalsIgnoreCase("QUARTERLY")) {
            holder.serviceFrequencyValueTV.setText("quarterly");
        }
        // The price is shown as stored, not multiplied by quantity as the spare-part rows do.
        holder.servicePriceTV.setText(String.valueOf(item.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as OrderedSparepartAdapter, hence the matching view ids in both
        // binding classes.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.ordered_service_sparepart_item, null));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private int position;

        TextView selectedTypeOfServiceTV;

        TextView serviceQuantityValueTV;

        TextView serviceFrequencyValueTV;

        TextView servicePriceTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
