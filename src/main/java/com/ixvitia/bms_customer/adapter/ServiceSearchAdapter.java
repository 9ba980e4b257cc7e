/*
 * Each row inflates service_search_item and shows one service's name. The filter hands back the
 * same list for any typed text, so whatever list the adapter holds is what the box suggests.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.model.ServiceItem2;

import java.util.List;

/**
 * Suggestion list of the home search box. The server has already matched the services, so the
 * filter keeps them all.
 */
public class ServiceSearchAdapter extends BaseAdapter implements Filterable {
    private List<ServiceItem2> services;
    /**
     * Set by ButterKnife.bind in getView, so it points at the text view of the row inflated most
     * recently.
     */
    TextView serviceSearchItemTV;
    private LayoutInflater inflater;

    public ServiceSearchAdapter(Context context, List<ServiceItem2> services) {
        this.services = services;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view is ignored, so a fresh row is inflated on every call; passing the
        // parent with false gives it the parent's layout params without attaching it.
        view = inflater.inflate(R.layout.service_search_item, parent, false);
        ButterKnife.bind(this, view);
        serviceSearchItemTV.setText(services.get(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is never read, so null or empty text yields the full list as
                // well.
                results.values = services;
                results.count = services.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only redraws; the results need no copying back because they are the adapter's
                // own list.
                notifyDataSetChanged();
            }
        };
    }
}
