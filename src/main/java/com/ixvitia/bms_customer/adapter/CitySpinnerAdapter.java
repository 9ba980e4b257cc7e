/*
 * Supplies city names to a spinner-style AdapterView, one custom_spinner_item row per city in the
 * list. getView binds the adapter's single text field to the row it builds and writes the city
 * name into it, so the field always refers to the most recent row.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.model.City;

import java.util.List;

public class CitySpinnerAdapter extends BaseAdapter {
    private List<City> cities;
    TextView citySpinnerItemTV;
    private Context context;
    private LayoutInflater inflater;

    public CitySpinnerAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, and any recycled view passed in is discarded.
        view = inflater.inflate(R.layout.custom_spinner_item, null);
        ButterKnife.bind(this, view);
        citySpinnerItemTV.setText(cities.get(position).getName());
        return view;
    }
}
