/*
 * Statuses are shown in list order with no conversion. A single bound field is reused for every
 * row, and ButterKnife rebinds it on each getView call before the text is set.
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

/**
 * Spinner adapter that shows each subscription status as it is sent to the server.
 */
public class SubscribedStatusSpinnerAdapter extends BaseAdapter {

    private List<String> statuses;
    private LayoutInflater inflater;
    TextView statusSpinnerItemTV;

    public SubscribedStatusSpinnerAdapter(Context context, List<String> statuses) {
        this.statuses = statuses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem gives null and getItemId gives 0 for every row, so a caller must read the
        // selected position and index the statuses list itself.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        // Inflates a new row on each call, ignoring the recycled view, and with no parent, so
        // layout params on the row's XML root are dropped.
        View rowView = inflater.inflate(R.layout.custom_spinner_item, null);
        ButterKnife.bind(this, rowView);
        statusSpinnerItemTV.setText(statuses.get(pos));
        return rowView;
    }
}
