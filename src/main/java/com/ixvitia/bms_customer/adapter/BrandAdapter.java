/*
 * Supplies brand names to a spinner-style AdapterView. getCount is the list size, and getView
 * fills one custom_spinner_item row with the brand name at that position. All rows share a single
 * TextView field, which is rebound to whichever row view getView is working on.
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

import app.model.Brand;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    private List<Brand> brands;
    /**
     * Package-visible so BrandAdapter_ViewBinding can assign it; it points to the text view of the
     * row last returned by getView.
     */
    TextView brandTypeSpinnerItemTV;
    private Context context;
    private LayoutInflater inflater;

    public BrandAdapter(Context context, List<Brand> brands) {
        this.context = context;
        this.brands = brands;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return brands.size();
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
        // A recycled row view is reused, and a new one is inflated only when none is offered.
        if (view == null) {
            view = inflater.inflate(R.layout.custom_spinner_item, null);
        }
        // Without rebinding, the shared field would still point at the previous row's text view.
        ButterKnife.bind(this, view);

        brandTypeSpinnerItemTV.setText(brands.get(position).getName());
        return view;
    }
}
