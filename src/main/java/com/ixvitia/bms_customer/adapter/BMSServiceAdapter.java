/*
 * Shows service types in a RecyclerView, with a title and an optional icon per row. Each new
 * ViewHolder gets its views from ButterKnife through its binding class. onBindViewHolder then
 * records the row index in the holder and fills the row. When a row is tapped,
 * selectedServiceAction looks up the item at that stored index and hands it to the listener. The
 * list is held by reference, so changes the caller makes to it appear once the adapter is
 * notified.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.DashboardActionListener;
import app.model.ServiceItem2;

import java.util.List;

/**
 * Lists service types and reports a tapped one to the hosting context, which must implement
 * DashboardActionListener.
 */
public class BMSServiceAdapter extends RecyclerView.Adapter<BMSServiceAdapter.ViewHolder> {
    private List<ServiceItem2> serviceTypes;
    private Context context;
    private DashboardActionListener listener;

    @Override
    public void onBindViewHolder(BMSServiceAdapter.ViewHolder holder, int position) {
        // Holders are reused for other rows, so the index that selectedServiceAction reads must be
        // refreshed on every bind.
        holder.position = position;

        ServiceItem2 serviceType = serviceTypes.get(position);
        holder.serviceTypeTitleTV.setText(serviceType.getName());
        // With a null image URL no image load is started for this row and its icon is cleared.
        if (serviceType.getImageUrl() != null) {
            AppUtils.loadImage(context, serviceType.getImageUrl(), holder.serviceTypeIconIV);
        } else {
            Glide.with(context).clear(holder.serviceTypeIconIV);
        }
    }

    @Override
    public int getItemCount() {
        return serviceTypes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bms_service_item, null);
        return new BMSServiceAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        ImageView serviceTypeIconIV;

        TextView serviceTypeTitleTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Hands over the model object itself, not its index, so the listener gets the ServiceItem2
         * for the row this holder was last bound to.
         */
        void selectedServiceAction() {
            ServiceItem2 serviceType = serviceTypes.get(position);
            listener.onServiceSelected(serviceType);
        }
    }

    public BMSServiceAdapter(Context context, List<ServiceItem2> serviceTypes) {
        this.context = context;
        this.serviceTypes = serviceTypes;
        // The cast throws ClassCastException at construction if the context does not implement
        // DashboardActionListener.
        this.listener = (DashboardActionListener) context;
    }

}
