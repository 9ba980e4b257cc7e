/*
 * Supplies spinner rows showing state names, one per State in the given list, inflating a fresh
 * row for each getView call.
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

import app.model.State;

import java.util.List;

public class StateSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<State> states;
    private LayoutInflater inflater;
    /**
     * Points at the label of the most recently bound row, so its text must be set before another
     * getView call rebinds it.
     */
    TextView stateSpinnerItemTV;

    public StateSpinnerAdapter(Context context, List<State> states) {

        this.context = context;
        this.states = states;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return states.size();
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
        View rowView = inflater.inflate(R.layout.custom_spinner_item, null);
        ButterKnife.bind(this, rowView);
        // pos indexes the state list directly; getItem gives null and getItemId gives 0 for every
        // position, so the position is the only key for a row.
        stateSpinnerItemTV.setText(states.get(pos).getName());
        return rowView;
    }
}
