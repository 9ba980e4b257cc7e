/*
 * Feeds product subcategory names into a spinner, one row per subcategory. Each getView call
 * reuses the convert view when one is given, otherwise inflates the common spinner row, then
 * rebinds the single label field to that row and writes the name.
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

import app.model.ProductSubcategoryOption;

import java.util.List;

public class ProductSubcategoryAdapter extends BaseAdapter {

    private Context context;
    private List<ProductSubcategoryOption> subcategories;
    private LayoutInflater inflater;
    /**
     * Refreshed by each ButterKnife.bind in getView, so it refers only to the most recently bound
     * row.
     */
    TextView productSubCatSpinnerItemTV;

    public ProductSubcategoryAdapter(Context context, List<ProductSubcategoryOption> subcategories) {
        this.context = context;
        this.subcategories = subcategories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return subcategories.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.custom_spinner_item, null);
        }
        ButterKnife.bind(this, view);
        // The position indexes the subcategory list directly; a position outside it throws
        // IndexOutOfBoundsException.
        productSubCatSpinnerItemTV.setText(subcategories.get(pos).getName());
        return view;
    }

}
