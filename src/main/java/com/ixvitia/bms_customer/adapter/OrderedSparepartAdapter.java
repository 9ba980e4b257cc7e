/*
 * Shows a list of ServiceItem entries as RecyclerView rows, one per item, with name, quantity and
 * a line total. Rows are inflated from the shared ordered-item layout, and their TextViews are
 * attached to holder fields by the generated binding class when each holder is built.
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

import app.model.ServiceItem;

import java.util.List;

public class OrderedSparepartAdapter extends RecyclerView.Adapter<OrderedSparepartAdapter.ViewHolder> {

    private Context context;
    private List<ServiceItem> items;

    public OrderedSparepartAdapter(Context context, List<ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        ServiceItem item = items.get(position);
        holder.selectedTypeOfServiceTV.setText(item.getName());
        holder.serviceQuantityValueTV.setText(item.getQuantity().toString());
        // The line total is quantity times unit price, boxed as Double, so quantity 2 at 150.0
        // displays "300.0".
        Double price = item.getQuantity() * item.getPrice();
        holder.servicePriceTV.setText(price.toString());
        // Frequency is cleared on every bind, so a recycled row keeps no earlier text.
        holder.serviceFrequencyValueTV.setText("");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters of the item's root in XML are
        // not applied.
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
