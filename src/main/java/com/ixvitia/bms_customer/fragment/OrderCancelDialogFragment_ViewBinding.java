/*
 * Connects OrderCancelDialogFragment to its layout by binding its card, message field and progress
 * bar, and wires three buttons to it through separate listener classes: the close icon and the
 * cancel option both end in hideDialog, and the submit button calls orderCancelAction. The button
 * views are kept so unbind can remove their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class OrderCancelDialogFragment_ViewBinding implements Unbinder {
  private OrderCancelDialogFragment target;

  private View closeButton;

  private View cancelButton;

  private View submitButton;

  /**
   * Each required lookup throws if its id is not in the inflated layout, and the message names the
   * field or method it was bound for.
   */
  public OrderCancelDialogFragment_ViewBinding(final OrderCancelDialogFragment target,
      View source) {
    this.target = target;

    target.orderCancelDialogCV = Utils.findRequiredViewAsType(source, R.id.order_cancel_dialog_cv, "field 'orderCancelDialogCV'", CardView.class);
    target.orderCancelMsgET = Utils.findRequiredViewAsType(source, R.id.order_cancel_msg_et, "field 'orderCancelMsgET'", EditText.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    closeButton = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'closeDialogAction'");
    closeButton.setOnClickListener(new CloseOrderCancelDialogListener(this, target));
    cancelButton = Utils.findRequiredView(source, R.id.order_cancel_dialog_cancel_btn, "method 'optionCancelAction'");
    cancelButton.setOnClickListener(new OrderCancelOptionCancelListener(this, target));
    submitButton = Utils.findRequiredView(source, R.id.order_cancel_message_submit_btn, "method 'orderCancelAction'");
    submitButton.setOnClickListener(new OrderCancelActionListener(this, target));
  }

  @Override
  public void unbind() {
    OrderCancelDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCancelDialogCV = null;
    target.orderCancelMsgET = null;
    target.customProgressBar = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
