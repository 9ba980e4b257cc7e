/*
 * Lists cities with an icon and name, and turns a tap into a city choice that moves on to the
 * dashboard. onBindViewHolder stores each row's index in its holder and shows the separator on
 * every row except the last. selectCityAction reads that index, starts DashboardActivity, passes
 * the city to the listener and finishes the current activity. The context must be both a
 * CitySelectListener (cast in the constructor) and an Activity (cast when a city is picked).
 */
package com.ixvitia.bms_customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.CitySelectListener;
import app.model.City;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private List<City> cities;
    private Context context;
    private CitySelectListener listener;

    @Override
    public void onBindViewHolder(CityAdapter.ViewHolder holder, int position) {
        holder.position = position;

        City city = cities.get(position);
        AppUtils.loadImage(context, city.getImageUrl(), holder.cityIconIV);
        holder.cityNameTV.setText(city.getName());

        // The last city has no separator line below it
        if (city.equals(cities.get(cities.size() - 1))) {
            holder.belowLineView.setVisibility(View.GONE);
        } else {
            holder.belowLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, null);
        return new CityAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        ImageView cityIconIV;

        TextView cityNameTV;

        View belowLineView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The listener is called after the dashboard is started and before the current activity is
         * finished.
         */
        void selectCityAction() {
            context.startActivity(new Intent(context, DashboardActivity.class));
            listener.onCitySelected(cities.get(position));
            ((Activity)context).finish();
        }
    }

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
        // Throws ClassCastException at construction if the context does not implement
        // CitySelectListener.
        this.listener = (CitySelectListener) context;
    }
}
