/*
 * Connects SelectedSubServiceActivity's layout to its fields and click handlers. The constructor
 * looks up each required view in the inflated source view and assigns the typed views to the
 * activity's fields. It attaches listeners to three clickable views and keeps those views, so
 * unbind can detach the listeners and clear every reference it set. unbind may be called only once
 * per binding.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class SelectedSubServiceActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private SelectedSubServiceActivity target;

    /**
     * Clickable views are held here apart from the activity fields, because the back button has no
     * field but its listener must still be removed on unbind.
     */
    private View serviceRequestBtnView;

    private View backBtnView;

    private View loginNowBtnView;

    public SelectedSubServiceActivity_ViewBinding(final SelectedSubServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, using
        // the quoted text to name the field in the error.
        target.selectedServiceTV = Utils.findRequiredViewAsType(source, R.id.selected_service_tv, "field 'selectedServiceTV'", TextView.class);
        target.serviceEstimatePriceRV = Utils.findRequiredViewAsType(source, R.id.service_estimate_price_rv, "field 'serviceEstimatePriceRV'", RecyclerView.class);
        target.totalPriceTitleTV = Utils.findRequiredViewAsType(source, R.id.total_price_title_tv, "field 'totalPriceTitleTV'", TextView.class);
        target.totalPriceSymbolTV = Utils.findRequiredViewAsType(source, R.id.total_price_symbol_tv, "field 'totalPriceSymbolTV'", TextView.class);
        target.totalPriceValueTV = Utils.findRequiredViewAsType(source, R.id.total_price_value_tv, "field 'totalPriceValueTV'", TextView.class);
        // This view is looked up untyped first because it serves both a field and a click method;
        // castView then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.selected_sub_service_next_btn_iv, "field 'serviceRequestBtnIV' and method 'serviceOrderRequestAction'");
        target.serviceRequestBtnIV = Utils.castView(view, R.id.selected_sub_service_next_btn_iv, "field 'serviceRequestBtnIV'", ImageView.class);
        serviceRequestBtnView = view;
        view.setOnClickListener(new ServiceOrderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_now_btn_tv, "field 'loginNowBtnTV' and method 'loginNowAction'");
        target.loginNowBtnTV = Utils.castView(view, R.id.login_now_btn_tv, "field 'loginNowBtnTV'", TextView.class);
        loginNowBtnView = view;
        view.setOnClickListener(new LoginNowClickListener(this, target));
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        // The back button is bound only as a click target, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
        backBtnView = view;
        view.setOnClickListener(new BackButtonListener(this, target));
    }

    @Override
    public void unbind() {
        SelectedSubServiceActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedServiceTV = null;
        target.serviceEstimatePriceRV = null;
        target.totalPriceTitleTV = null;
        target.totalPriceSymbolTV = null;
        target.totalPriceValueTV = null;
        target.serviceRequestBtnIV = null;
        target.loginNowBtnTV = null;
        target.customProgressBar = null;

        this.serviceRequestBtnView.setOnClickListener(null);
        this.serviceRequestBtnView = null;

        this.loginNowBtnView.setOnClickListener(null);
        this.loginNowBtnView = null;

        this.backBtnView.setOnClickListener(null);
        this.backBtnView = null;
    }
}
