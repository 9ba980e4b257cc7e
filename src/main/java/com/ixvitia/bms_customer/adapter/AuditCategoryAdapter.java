/*
 * Feeds a RecyclerView of audit categories from a SelectableItem2 list, styling each row by its
 * selected flag and reporting taps to an OnAuditCategoryClickListener as a position. Selection is
 * only read here, never changed, so a tap alters nothing on screen until other code updates the
 * flags and notifies the adapter.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.listener.OnAuditCategoryClickListener;
import app.model.SelectableItem2;

import java.util.List;

/**
 * Shows the audit categories as a strip. The selected one is drawn in olive, in the larger text
 * size and with the bottom-line background; the others are grey and small.
 */
public class AuditCategoryAdapter extends RecyclerView.Adapter<AuditCategoryAdapter.ViewHolder> {
    private List<SelectableItem2> categories;
    /**
     * Used on every bind to look up colours and dimensions.
     */
    private Context context;
    private OnAuditCategoryClickListener listener;

    public AuditCategoryAdapter(Context context, List<SelectableItem2> categories, OnAuditCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AuditCategoryAdapter.ViewHolder holder, int position) {
        // Refreshed on each bind because holders are recycled to other rows; a click reports this
        // stored value.
        holder.position = position;

        SelectableItem2 category = categories.get(position);

        holder.categoryNameTV.setText(category.getName());
        // Both branches set colour, size and background, so a recycled holder never carries the
        // previous row's look.
        if (category.getIsSelected()) {
            holder.categoryNameTV.setTextColor(context.getResources().getColor(R.color.bms_olive));
            // getDimension yields pixels, hence COMPLEX_UNIT_PX; treating the value as sp would
            // scale it a second time.
            holder.categoryNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.large_text_size));
            holder.categoryNameTV.setBackgroundResource(R.drawable.rectangular_bottom_line);
        } else {
            holder.categoryNameTV.setTextColor(context.getResources().getColor(R.color.grey));
            holder.categoryNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.small_text_size));
            // Resource id 0 clears the background.
            holder.categoryNameTV.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, null);
        return new AuditCategoryAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        TextView categoryNameTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reached from a debounced tap through AuditCategoryClickListener.
         */
        void selectCategoryAction() {
            listener.onAuditCategoryClick(position);
        }
    }
}
