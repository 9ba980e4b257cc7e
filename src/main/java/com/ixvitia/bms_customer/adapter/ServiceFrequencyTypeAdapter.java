/*
 * Presents frequency label strings as spinner rows; the estimate adapter builds one with a fresh
 * list for each row. Each getView call inflates a new row, binds the label field to it and writes
 * the option text.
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

import java.util.List;

public class ServiceFrequencyTypeAdapter extends BaseAdapter {
    private Context context;
    private List<String> options;
    private LayoutInflater inflater;
    TextView frequencyTypeSpinnerItemTV;

    public ServiceFrequencyTypeAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return options.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the convert view, so the bound field always
        // refers to the row being returned.
        View rowView = inflater.inflate(R.layout.custom_spinner_item, null);
        ButterKnife.bind(this, rowView);
        frequencyTypeSpinnerItemTV.setText(options.get(i));
        return rowView;
    }
}
