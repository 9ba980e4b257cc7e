/*
 * Connects the order confirmation layout to its fragment: the constructor looks up the card and
 * text views by id and puts click listeners on the close and go-home views, and unbind undoes all
 * of it. ButterKnife.bind finds this class by the fragment's class name and calls the two-argument
 * constructor.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class OrderSuccessfulDialogFragment_ViewBinding implements Unbinder {
    private OrderSuccessfulDialogFragment target;

    private View dialogCloseView;

    private View goToHomeView;

    public OrderSuccessfulDialogFragment_ViewBinding(OrderSuccessfulDialogFragment target, View source) {
        this.target = target;

        target.orderSuccessfulDialogCV = Utils.findRequiredViewAsType(source, R.id.order_successful_dialog_cv, "field 'orderSuccessfulDialogCV'", CardView.class);
        target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTV'", TextView.class);
        // The description string goes into the error that findRequiredView raises when the id is
        // absent from the layout.
        dialogCloseView = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'dialogCloseAction'");
        dialogCloseView.setOnClickListener(new OrderSuccessfulCloseListener(this, target));
        goToHomeView = Utils.findRequiredView(source, R.id.go_to_home_btn_tv, "method 'goToHomeAction'");
        goToHomeView.setOnClickListener(new OrderSuccessfulGoToHomeListener(this, target));
    }

    @Override
    public void unbind() {
        OrderSuccessfulDialogFragment target = this.target;
        // A second call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderSuccessfulDialogCV = null;
        target.orderNumberTV = null;

        dialogCloseView.setOnClickListener(null);
        dialogCloseView = null;
        goToHomeView.setOnClickListener(null);
        goToHomeView = null;
    }

}
