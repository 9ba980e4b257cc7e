/*
 * Wires BuyAuditDialogFragment's fields and actions to the views of its layout, in the form
 * ButterKnife uses. The constructor looks up each view by id and stores it into the fragment. It
 * also attaches listeners that carry both this binding and the fragment. unbind undoes all of it.
 * Views that received listeners are also kept here, only so unbind can detach them.
 */
package com.ixvitia.bms_customer.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;

public class BuyAuditDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a cleared binding is recognised.
     */
    private BuyAuditDialogFragment target;

    private View stateSpinnerView;
    private View citySpinnerView;
    private View submitButtonView;
    private View closeButtonView;
    private View cancelButtonView;

    /**
     * Silences the lint check raised by the setOnTouchListener call below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public BuyAuditDialogFragment_ViewBinding(BuyAuditDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or holds another view type; the
        // quoted description names the field in that error.
        target.buyAuditDialogCV = Utils.findRequiredViewAsType(source, R.id.buy_audit_dialog_cv, "field 'buyAuditDialogCV'", CardView.class);
        target.addressTIL = Utils.findRequiredViewAsType(source, R.id.address_til, "field 'addressTIL'", TextInputLayout.class);
        target.addressTIET = Utils.findRequiredViewAsType(source, R.id.address_tiet, "field 'addressTIET'", TextInputEditText.class);
        target.streetTIL = Utils.findRequiredViewAsType(source, R.id.street_til, "field 'streetTIL'", TextInputLayout.class);
        target.streetTIET = Utils.findRequiredViewAsType(source, R.id.street_tiet, "field 'streetTIET'", TextInputEditText.class);
        // The spinner needs both a field and listeners, so it is found once as a View and then
        // cast, rather than found by type.
        View viewToBind = Utils.findRequiredView(source, R.id.state_spinner, "field 'stateSpinner' and method 'selectedState'");
        target.stateSpinner = Utils.castView(viewToBind, R.id.state_spinner, "field 'stateSpinner'", Spinner.class);
        // setOnItemSelectedListener is declared on AdapterView, hence the cast of the plain View
        // on the next line.
        stateSpinnerView = viewToBind;
        ((AdapterView<?>) viewToBind).setOnItemSelectedListener(new BuyAuditStateSelectedListener(this, target));
        viewToBind = Utils.findRequiredView(source, R.id.city_spinner, "field 'citySpinner', method 'selectedCity', and method 'serviceNotAvailable'");
        target.citySpinner = Utils.castView(viewToBind, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
        citySpinnerView = viewToBind;
        ((AdapterView<?>) viewToBind).setOnItemSelectedListener(new BuyAuditCitySelectedListener(this, target));
        // The city spinner also gets a touch listener, on top of its item listener.
        viewToBind.setOnTouchListener(new BuyAuditTouchListener(this, target));
        target.countryTIL = Utils.findRequiredViewAsType(source, R.id.country_til, "field 'countryTIL'", TextInputLayout.class);
        target.countryTIET = Utils.findRequiredViewAsType(source, R.id.country_tiet, "field 'countryTIET'", TextInputEditText.class);
        target.pinCodeTIL = Utils.findRequiredViewAsType(source, R.id.pin_code_til, "field 'pinCodeTIL'", TextInputLayout.class);
        target.pinCodeTIET = Utils.findRequiredViewAsType(source, R.id.pin_code_tiet, "field 'pinCodeTIET'", TextInputEditText.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        // Buttons need only click listeners, so they are found as plain views without a cast.
        viewToBind = Utils.findRequiredView(source, R.id.buy_audit_submit_btn, "method 'buyAuditAction'");
        submitButtonView = viewToBind;
        viewToBind.setOnClickListener(new BuyAuditActionClickListener(this, target));
        viewToBind = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'dialogCloseAction'");
        closeButtonView = viewToBind;
        viewToBind.setOnClickListener(new BuyAuditCloseClickListener(this, target));
        viewToBind = Utils.findRequiredView(source, R.id.buy_audit_cancel_btn, "method 'dialogCancelAction'");
        cancelButtonView = viewToBind;
        viewToBind.setOnClickListener(new BuyAuditCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException, since the first one clears target.
        BuyAuditDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields drops its references to the view hierarchy.
        target.buyAuditDialogCV = null;
        target.addressTIL = null;
        target.addressTIET = null;
        target.streetTIL = null;
        target.streetTIET = null;
        target.stateSpinner = null;
        target.citySpinner = null;
        target.countryTIL = null;
        target.countryTIET = null;
        target.pinCodeTIL = null;
        target.pinCodeTIET = null;
        target.customProgressBar = null;

        ((AdapterView<?>) stateSpinnerView).setOnItemSelectedListener(null);
        // Each listener is removed before its stored view is dropped, so these views no longer
        // call into the fragment.
        stateSpinnerView = null;
        ((AdapterView<?>) citySpinnerView).setOnItemSelectedListener(null);
        citySpinnerView.setOnTouchListener(null);
        citySpinnerView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
