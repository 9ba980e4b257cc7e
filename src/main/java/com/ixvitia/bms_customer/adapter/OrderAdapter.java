/*
 * Lists service orders and lets the booking fragment act on them. onBindViewHolder records each
 * row's index and fills the number, formatted creation date, service name and an amount that
 * depends on status. It shows the cancel button only for pending orders and the feedback button
 * only for paid ones. The three holder actions read the stored index and pass the order to the
 * OrderActionListener, or only its id for details. addOrders appends to the constructor's list and
 * rebinds all rows.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.fragment.MyBookingsFragment;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.OrderActionListener;
import app.model.ServiceOrder;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private List<ServiceOrder> orders;
    private Context context;
    private OrderActionListener listener;

    @Override
    public void onBindViewHolder(OrderAdapter.ViewHolder holder, int position) {
        holder.position = position;

        ServiceOrder order = orders.get(position);

        holder.orderNumberTV.setText(order.getOrderNumber());
        holder.orderCreatedDateTV.setText(AppUtils.formatDate(order.getCreatedTime()));
        holder.serviceNameTV.setText(order.getServiceName());
        // Fulfilled or paid orders show the actual price, others the estimate
        holder.serviceAmountTV.setText(null);
        // Status is compared ignoring case: an order with status "paid" and actual price 250 shows
        // "250", while one with "pending" and estimate 120 shows "120". The amount was cleared
        // just above, so a reused row never keeps an old amount.
        if (order.getStatus().equalsIgnoreCase("FULFILLED") || order.getStatus().equalsIgnoreCase("PAID")) {
            // When the chosen price is null, the amount text stays empty.
            if (order.getActualPrice() != null)
                holder.serviceAmountTV.setText(String.valueOf(order.getActualPrice()));
        } else {
            if (order.getEstimatedPrice() != null)
                holder.serviceAmountTV.setText(String.valueOf(order.getEstimatedPrice()));
        }
        // A "PENDING" order shows cancel and hides feedback, a "PAID" one hides cancel and shows
        // feedback, and any other status such as "FULFILLED" hides both.
        if (order.getStatus().equalsIgnoreCase("PENDING")) {
            holder.orderCancelBtnTV.setVisibility(View.VISIBLE);
        } else {
            holder.orderCancelBtnTV.setVisibility(View.GONE);
        }
        if (order.getStatus().equalsIgnoreCase("PAID")) {
            holder.serviceFeedbackBtnTV.setVisibility(View.VISIBLE);
        } else {
            holder.serviceFeedbackBtnTV.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_booking_item, null);
        return new OrderAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        TextView orderNumberTV;

        TextView orderCreatedDateTV;

        TextView serviceNameTV;

        TextView serviceAmountTV;

        TextView orderCancelBtnTV;

        TextView serviceFeedbackBtnTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void orderCancelAction() {
            listener.showCancelDialog(orders.get(position));
        }

        void serviceFeedbackAction() {
            listener.showFeedbackDialog(orders.get(position));
        }

        /**
         * Only the order id is passed, whereas the cancel and feedback actions pass the whole
         * order.
         */
        void viewOrderDetailsAction() {
            listener.showOrderDetails(orders.get(position).getId());
        }
    }

    /**
     * The fragment is stored as the OrderActionListener without a cast, so MyBookingsFragment
     * implements that interface.
     */
    public OrderAdapter(Context context, List<ServiceOrder> orders, MyBookingsFragment listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    /**
     * Appends to the same list object the constructor received, so the caller's list grows too,
     * then rebinds every row.
     */
    public void addOrders(List<ServiceOrder> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }


}
