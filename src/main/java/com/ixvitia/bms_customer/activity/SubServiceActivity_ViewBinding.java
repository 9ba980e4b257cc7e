/*
 * Connects SubServiceActivity's layout to its four view fields and wires the next and back buttons
 * to click listeners. unbind may run once; it detaches both listeners and clears every reference.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class SubServiceActivity_ViewBinding implements Unbinder {
    private SubServiceActivity target;

    /**
     * Kept only so unbind can remove the listeners; neither button is stored on the activity.
     */
    private View nextBtnView;

    private View backBtnView;

    public SubServiceActivity_ViewBinding(final SubServiceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // from the quoted text.
        target.selectedServiceTV = Utils.findRequiredViewAsType(source, R.id.selected_service_tv, "field 'selectedServiceTV'", TextView.class);
        target.subServicesRV = Utils.findRequiredViewAsType(source, R.id.sub_services_rv, "field 'subServicesRV'", RecyclerView.class);
        target.otherServiceET = Utils.findRequiredViewAsType(source, R.id.other_service_et, "field 'otherServiceET'", EditText.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.sub_service_next_btn_iv, "method 'serviceOrderRequestAction'");
        nextBtnView = view;
        view.setOnClickListener(new ServiceOrderRequestClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.back_btn_iv, "method 'backToHomeAction'");
        backBtnView = view;
        view.setOnClickListener(new BackToHomeClickListener(this, target));
    }

    @Override
    public void unbind() {
        SubServiceActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedServiceTV = null;
        target.subServicesRV = null;
        target.otherServiceET = null;
        target.customProgressBar = null;

        // Removing the listeners drops the views' references to the binding and the activity.
        this.nextBtnView.setOnClickListener(null);
        this.nextBtnView = null;

        this.backBtnView.setOnClickListener(null);
        this.backBtnView = null;
    }
}
