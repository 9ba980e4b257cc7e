/*
 * Fills an order row's ViewHolder with its number, date, service name and amount texts, plus the
 * cancel and feedback buttons. The cancel button, the feedback button and the whole row each get a
 * click listener. The two buttons are both fields and click targets, so each is looked up once and
 * then cast. unbind clears the six fields and the three listeners and can run once; a repeat call
 * throws IllegalStateException.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderAdapter.ViewHolder target;

    /**
     * Held, like the two button views below, so unbind can remove the listener from the exact view
     * it was set on.
     */
    private View orderItemView;

    private View orderCancelView;

    private View serviceFeedbackView;

    public OrderAdapter$ViewHolder_ViewBinding(final OrderAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field \'orderNumberTV\'", TextView.class);
        target.orderCreatedDateTV = Utils.findRequiredViewAsType(source, R.id.order_created_date_time_tv, "field \'orderCreatedDateTV\'", TextView.class);
        target.serviceNameTV = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field \'serviceNameTV\'", TextView.class);
        target.serviceAmountTV = Utils.findRequiredViewAsType(source, R.id.service_amount_tv, "field \'serviceAmountTV\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_cancel_btn_tv, "field \'orderCancelBtnTV\' and method \'orderCancelAction\'");
        // castView throws if the found view is not a TextView, so the holder field never receives
        // a view of another type.
        target.orderCancelBtnTV = Utils.castView(view, R.id.order_cancel_btn_tv, "field \'orderCancelBtnTV\'", TextView.class);
        orderCancelView = view;
        view.setOnClickListener(new OrderCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.service_feedback_btn_tv, "field \'serviceFeedbackBtnTV\' and method \'serviceFeedbackAction\'");
        target.serviceFeedbackBtnTV = Utils.castView(view, R.id.service_feedback_btn_tv, "field \'serviceFeedbackBtnTV\'", TextView.class);
        serviceFeedbackView = view;
        view.setOnClickListener(new OrderFeedbackClickListener(this, target));
        // The row container order_item_rl has no holder field; only its click listener is tracked.
        view = Utils.findRequiredView(source, R.id.order_item_rl, "method \'viewOrderDetailsAction\'");
        orderItemView = view;
        view.setOnClickListener(new OrderDetailsClickListener(this, target));
    }

    @Override
    public void unbind() {
        OrderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNumberTV = null;
        target.orderCreatedDateTV = null;
        target.serviceNameTV = null;
        target.serviceAmountTV = null;
        target.orderCancelBtnTV = null;
        target.serviceFeedbackBtnTV = null;

        orderCancelView.setOnClickListener(null);
        orderCancelView = null;
        serviceFeedbackView.setOnClickListener(null);
        serviceFeedbackView = null;
        orderItemView.setOnClickListener(null);
        orderItemView = null;
    }
}
