/*
 * Connects the order details fragment to its layout. The constructor finds each view by id in the
 * inflated source view, assigns it to the matching fragment field, and attaches a click listener
 * to five clickable views. Each listener is built with both this binding and the fragment. unbind
 * reverses all of this and may run only once; afterwards the fragment's view fields are null and
 * the clickable views no longer hold their listeners.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so that its owner can call unbind to release the views and
 * listeners.
 */
public class OrderDetailsInfoDialogFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment. unbind sets it to null and treats null as a sign of a second call.
     */
    private OrderDetailsInfoDialogFragment target;
  /**
   * Views that carry click listeners, kept here so unbind can remove each listener again.
   */
  private View havePromocodeView;
  private View promocodeApplyView;
  private View payNowView;
  private View executiveCallView;
  private View dialogCloseView;

  /**
   * Every listed id must exist in source. Utils.findRequiredView fails with the quoted description
   * when a view is missing, and the AsType variants also check that the view has the expected
   * class.
   */
  public OrderDetailsInfoDialogFragment_ViewBinding(final OrderDetailsInfoDialogFragment target, View source) {
    this.target = target;

    // The card that both the slide-in and slide-out animations move.
    target.orderInfoDialogCV = Utils.findRequiredViewAsType(source, R.id.order_info_dialog_cv, "field 'orderInfoDialogCV'", CardView.class);
    target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTV'", TextView.class);
    target.appointmentDateTimeTV = Utils.findRequiredViewAsType(source, R.id.appointment_date_tv, "field 'appointmentDateTimeTV'", TextView.class);
    target.serviceNameTV = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTV'", TextView.class);
    target.serviceIconIV = Utils.findRequiredViewAsType(source, R.id.service_icon_iv, "field 'serviceIconIV'", ImageView.class);
    target.serviceStatusTV = Utils.findRequiredViewAsType(source, R.id.service_status_tv, "field 'serviceStatusTV'", TextView.class);
    target.serviceCancelReasonTV = Utils.findRequiredViewAsType(source, R.id.service_cancel_reason_tv, "field 'serviceCancelReasonTV'", TextView.class);
    target.estimatePriceValueTV = Utils.findRequiredViewAsType(source, R.id.estimate_price_value_tv, "field 'estimatePriceValueTV'", TextView.class);
    target.subServicesRV = Utils.findRequiredViewAsType(source, R.id.sub_services_rv, "field 'subServicesRV'", RecyclerView.class);
    target.sparePartsRV = Utils.findRequiredViewAsType(source, R.id.spare_parts_rv, "field 'sparePartsRV'", RecyclerView.class);
    target.totalPriceValueTV = Utils.findRequiredViewAsType(source, R.id.total_price_value_tv, "field 'totalPriceValueTV'", TextView.class);
    target.serviceAddressTV = Utils.findRequiredViewAsType(source, R.id.service_address_tv, "field 'serviceAddressTV'", TextView.class);
    target.serviceExecutiveImgCIV = Utils.findRequiredViewAsType(source, R.id.service_executive_img_civ, "field 'serviceExecutiveImgCIV'", CircleImageView.class);
    target.serviceExecutiveNameTV = Utils.findRequiredViewAsType(source, R.id.service_executive_name_tv, "field 'serviceExecutiveNameTV'", TextView.class);
    target.serviceExecutiveMobileNumTV = Utils.findRequiredViewAsType(source, R.id.service_executive_mobile_num_tv, "field 'serviceExecutiveMobileNumTV'", TextView.class);
    target.paymentTypeTV = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'paymentTypeTV'", TextView.class);
    target.transactionIdTV = Utils.findRequiredViewAsType(source, R.id.transaction_id_tv, "field 'transactionIdTV'", TextView.class);
    target.paidAmountTV = Utils.findRequiredViewAsType(source, R.id.paid_amount_tv, "field 'paidAmountTV'", TextView.class);
    target.serviceExecutiveRL = Utils.findRequiredViewAsType(source, R.id.service_executive_rl, "field 'serviceExecutiveRL'", RelativeLayout.class);
    target.paymentRL = Utils.findRequiredViewAsType(source, R.id.payment_rl, "field 'paymentRL'", RelativeLayout.class);
    // These separator lines are plain Views, so they are found without a cast.
    target.addressBottomLine = Utils.findRequiredView(source, R.id.service_address_bottom_line_view, "field 'addressBottomLine'");
    target.orderTotalPriceBottomLine = Utils.findRequiredView(source, R.id.order_total_bottom_line_view, "field 'orderTotalPriceBottomLine'");
    target.seBottomLine = Utils.findRequiredView(source, R.id.service_executive_bottom_line_view, "field 'seBottomLine'");
    // A clickable view is first found as a plain View, so the same object can be cast into the
    // field, stored for unbind and given its listener; the description names both the field and
    // the method for error messages.
    View view = Utils.findRequiredView(source, R.id.have_promocode_tv, "field 'havePromocodeTV' and method 'promocodeActionView'");
    target.havePromocodeTV = Utils.castView(view, R.id.have_promocode_tv, "field 'havePromocodeTV'", TextView.class);
    this.havePromocodeView = view;
    view.setOnClickListener(new PromocodeActionListener(this, target));
    target.promocodeET = Utils.findRequiredViewAsType(source, R.id.promocode_tiet, "field 'promocodeET'", TextInputEditText.class);
    // The local variable view is reused for each clickable view in turn, after the previous one
    // has been stored in its own field.
    view = Utils.findRequiredView(source, R.id.promocode_apply_btn_tv, "field 'promocodeApplyBtnTV' and method 'applyPromocodeAction'");
    target.promocodeApplyBtnTV = Utils.castView(view, R.id.promocode_apply_btn_tv, "field 'promocodeApplyBtnTV'", TextView.class);
    this.promocodeApplyView = view;
    view.setOnClickListener(new ApplyPromocodeListener(this, target));
    target.promocodeFailureMsgTV = Utils.findRequiredViewAsType(source, R.id.promocode_failure_msg_tv, "field 'promocodeFailureMsgTV'", TextView.class);
    target.promocodeSuccessMsgTV = Utils.findRequiredViewAsType(source, R.id.promocode_success_msg_tv, "field 'promocodeSuccessMsgTV'", TextView.class);
    target.discountTitleTV = Utils.findRequiredViewAsType(source, R.id.discount_title_tv, "field 'discountTitleTV'", TextView.class);
    target.discountRupeeSymbolTV = Utils.findRequiredViewAsType(source, R.id.discount_rupee_symbol_tv, "field 'discountRupeeSymbolTV'", TextView.class);
    target.discountPriceTV = Utils.findRequiredViewAsType(source, R.id.discount_value_tv, "field 'discountPriceTV'", TextView.class);
    target.finalPriceTitleTV = Utils.findRequiredViewAsType(source, R.id.final_price_title_tv, "field 'finalPriceTitleTV'", TextView.class);
    target.finalPriceRupeeSymbolTV = Utils.findRequiredViewAsType(source, R.id.final_price_rupee_symbol_tv, "field 'finalPriceRupeeSymbolTV'", TextView.class);
    target.finalPriceTV = Utils.findRequiredViewAsType(source, R.id.final_price_value_tv, "field 'finalPriceTV'", TextView.class);
    target.discountBottomLineView = Utils.findRequiredView(source, R.id.order_discount_bottom_line_view, "field 'discountBottomLineView'");
    target.paidByCashOnlineRadioGroup = Utils.findRequiredViewAsType(source, R.id.paid_by_cash_online_rg, "field 'paidByCashOnlineRadioGroup'", RadioGroup.class);
    // The pay button follows the same pattern: it is cast into the fragment field, stored here,
    // and given a listener built with this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.pay_now_btn_tv, "field 'payNowBtnTV' and method 'payNowAction'");
    target.payNowBtnTV = Utils.castView(view, R.id.pay_now_btn_tv, "field 'payNowBtnTV'", TextView.class);
    this.payNowView = view;
    view.setOnClickListener(new PayNowClickListener(this, target));
    // The progress bar the fragment shows while its requests run.
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // The call icon and the close icon have no fragment field; the binding keeps them only to
    // attach their listeners and later clear them.
    view = Utils.findRequiredView(source, R.id.executive_call_icon_iv, "method 'executiveCallAction'");
    this.executiveCallView = view;
    view.setOnClickListener(new ExecutiveCallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'closeDialogAction'");
    this.dialogCloseView = view;
    view.setOnClickListener(new OrderDetailsCloseListener(this, target));
  }

  /**
   * Clears the fragment's view fields and removes the listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  public void unbind() {
    OrderDetailsInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes any later unbind fail at the check above.
    this.target = null;

    // After this, every view field of the fragment is null, so its methods that touch views must
    // not run until it is bound again.
    target.orderInfoDialogCV = null;
    target.orderNumberTV = null;
    target.appointmentDateTimeTV = null;
    target.serviceNameTV = null;
    target.serviceIconIV = null;
    target.serviceStatusTV = null;
    target.serviceCancelReasonTV = null;
    target.estimatePriceValueTV = null;
    target.subServicesRV = null;
    target.sparePartsRV = null;
    target.totalPriceValueTV = null;
    target.serviceAddressTV = null;
    target.serviceExecutiveImgCIV = null;
    target.serviceExecutiveNameTV = null;
    target.serviceExecutiveMobileNumTV = null;
    target.paymentTypeTV = null;
    target.transactionIdTV = null;
    target.paidAmountTV = null;
    target.serviceExecutiveRL = null;
    target.paymentRL = null;
    target.addressBottomLine = null;
    target.orderTotalPriceBottomLine = null;
    target.seBottomLine = null;
    target.havePromocodeTV = null;
    target.promocodeET = null;
    target.promocodeApplyBtnTV = null;
    target.promocodeFailureMsgTV = null;
    target.promocodeSuccessMsgTV = null;
    target.discountTitleTV = null;
    target.discountRupeeSymbolTV = null;
    target.discountPriceTV = null;
    target.finalPriceTitleTV = null;
    target.finalPriceRupeeSymbolTV = null;
    target.finalPriceTV = null;
    target.discountBottomLineView = null;
    target.paidByCashOnlineRadioGroup = null;
    target.payNowBtnTV = null;
    target.customProgressBar = null;

    // Removing the listeners drops each view's reference to its listener object, which holds both
    // this binding and the fragment.
    this.havePromocodeView.setOnClickListener(null);
    this.havePromocodeView = null;
    this.promocodeApplyView.setOnClickListener(null);
    this.promocodeApplyView = null;
    this.payNowView.setOnClickListener(null);
    this.payNowView = null;
    this.executiveCallView.setOnClickListener(null);
    this.executiveCallView = null;
    this.dialogCloseView.setOnClickListener(null);
    this.dialogCloseView = null;
  }
}
