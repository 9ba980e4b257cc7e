/*
 * Shows order statuses as selectable labels and reports a tapped label to the listener. Each bind
 * records the row index and styles the label by the status's selected flag. selectStatusAction
 * reads that index and passes the SelectableStatus on. The adapter only reads the selected flag,
 * so a new selection appears only after the flags change and the rows are bound again.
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
import com.ixvitia.bms_customer.fragment.MyBookingsFragment;

import app.listener.OrderStatusListener;
import app.model.SelectableStatus;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
    private List<SelectableStatus> statuses;
    private Context context;
    private OrderStatusListener listener;

    @Override
    public void onBindViewHolder(OrderStatusAdapter.ViewHolder holder, int position) {
        holder.position = position;

        SelectableStatus status = statuses.get(position);

        holder.statusNameTV.setText(status.getStatus());
        // Both branches set color, size and background, so a reused holder never keeps the other
        // state's look.
        if (status.getIsSelected()) {
            holder.statusNameTV.setTextColor(context.getResources().getColor(R.color.bms_olive));
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops setTextSize from
            // scaling the value a second time as sp.
            holder.statusNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.large_text_size));
            holder.statusNameTV.setBackgroundResource(R.drawable.rectangular_bottom_line);
        } else {
            holder.statusNameTV.setTextColor(context.getResources().getColor(R.color.grey));
            holder.statusNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.small_text_size));
            // Resource id 0 removes the bottom-line background that a selected label receives.
            holder.statusNameTV.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_status_item, null);
        return new OrderStatusAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        TextView statusNameTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void selectStatusAction() {
            listener.onStatusSelected(statuses.get(position));
        }
    }

    /**
     * The fragment is assigned without a cast, so MyBookingsFragment is itself an
     * OrderStatusListener.
     */
    public OrderStatusAdapter(Context context, List<SelectableStatus> statuses, MyBookingsFragment listener) {
        this.context = context;
        this.statuses = statuses;
        this.listener = listener;
    }
}
