/*
 * Rows are bound from the list by position. Each holder remembers its position at bind time, and a
 * tap writes the check box's new state into that list item before the listener hears the position,
 * so a later rebind shows the same state.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.listener.SubServiceListener;
import app.model.SubCategory;

import java.util.List;

/**
 * Lists the sub-services of a service, each with a check box; a tap flips the item's selection and
 * tells the context, which must implement SubServiceListener.
 */
public class SubServiceAdapter extends RecyclerView.Adapter<SubServiceAdapter.ViewHolder> {
    private Context context;
    private List<SubCategory> subServices;
    private SubServiceListener listener;

    public SubServiceAdapter(Context context, List<SubCategory> subServices) {
        this.context = context;
        this.subServices = subServices;
        // Throws ClassCastException at construction if the context does not implement
        // SubServiceListener.
        this.listener = (SubServiceListener) context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        SubCategory subService = subServices.get(position);
        holder.subServiceCB.setText(subService.getName());
        // A null isSelected shows as unchecked.
        holder.subServiceCB.setChecked(Boolean.TRUE.equals(subService.getIsSelected()));
    }

    @Override
    public int getItemCount() {
        return subServices.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the row's XML root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_service_item, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        CheckBox subServiceCB;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void selectSubServiceAction() {
            // The CheckBox has already toggled itself before its click listener runs, so isChecked
            // is the new state; the position is the one stored at the last bind.
            subServices.get(position).setIsSelected(subServiceCB.isChecked());
            listener.onSubServiceSelectionChanged(position);
        }
    }
}
