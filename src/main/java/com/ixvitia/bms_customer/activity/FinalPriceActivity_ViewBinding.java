/*
 * Binds the final-price layout to FinalPriceActivity. The constructor looks up each required view,
 * assigns it to the activity's fields, and wires the book and back views to debounced listeners
 * that call bookMyServiceAction and backToHomeAction. unbind reverses this by nulling the
 * activity's fields and detaching both listeners. The constructor must run before the activity
 * touches its views, and unbind may run only once per binding.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixvitia.bms_customer.R;

public class FinalPriceActivity_ViewBinding implements Unbinder
{
    private FinalPriceActivity target;
    private View bookMyServiceView;
    private View backView;
    
    public FinalPriceActivity_ViewBinding(final FinalPriceActivity target, final View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or has the wrong type, so a layout mismatch fails at bind time rather than
        // later.
        target.serviceAppointmentDateTV = Utils.findRequiredViewAsType(source, R.id.service_appointment_date_tv, "field 'serviceAppointmentDateTV'", TextView.class);
        target.serviceAddressTV = Utils.findRequiredViewAsType(source, R.id.service_address_tv, "field 'serviceAddressTV'", TextView.class);
        target.serviceFinalPriceRV = Utils.findRequiredViewAsType(source, R.id.service_final_price_rv, "field 'serviceFinalPriceRV'", RecyclerView.class);
        target.totalPriceValueTV = Utils.findRequiredViewAsType(source, R.id.total_price_value_tv, "field 'totalPriceValueTV'", TextView.class);
        // The book button is found once as a plain View and kept for unbind, then cast separately.
        // The same object therefore fills the field and carries the click listener.
        View view = Utils.findRequiredView(source, R.id.book_my_service_btn, "field 'bookMyServiceBtn' and method 'bookMyServiceAction'");
        target.bookMyServiceBtn = Utils.castView(view, R.id.book_my_service_btn, "field 'bookMyServiceBtn'", MaterialButton.class);
        this.bookMyServiceView = view;
        this.bookMyServiceView.setOnClickListener(new FinalPriceBookServiceClickListener(this, target));
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        this.backView = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
        this.backView.setOnClickListener(new FinalPriceBackToHomeClickListener(this, target));
    }
    
    @Override
    public void unbind() {
        final FinalPriceActivity target = this.target;
        // A second unbind finds target null and throws, so bindings cannot be cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.serviceAppointmentDateTV = null;
        target.serviceAddressTV = null;
        target.serviceFinalPriceRV = null;
        target.totalPriceValueTV = null;
        target.bookMyServiceBtn = null;
        target.customProgressBar = null;
        this.bookMyServiceView.setOnClickListener(null);
        this.bookMyServiceView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
