/*
 * Connects RegistrationActivity's layout to its fields and handlers. The constructor looks up each
 * view by id, checks its type, and assigns it to the activity. It also attaches listeners to the
 * sign-up button, the account-type switch and the go-to-login button, each built with this binding
 * and the activity. The three views that carry listeners are kept so that unbind can detach them
 * after clearing every view field on the activity. unbind may run only once.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RegistrationActivity target;

    /**
     * These views are kept only so their listeners can be removed in unbind; the go-to-login view
     * has no field on the activity at all.
     */
    private View signUpBtnView;
    private View customerTypeSwitchView;
    private View goToLoginBtnView;

    public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type. The description string names the field in that error.
        target.fullNameTil = Utils.findRequiredViewAsType(source, R.id.full_name_til, "field 'fullNameTil'", TextInputLayout.class);
        target.fullNameTiet = Utils.findRequiredViewAsType(source, R.id.full_name_tiet, "field 'fullNameTiet'", TextInputEditText.class);
        target.phoneNumberTil = Utils.findRequiredViewAsType(source, R.id.mobile_number_til, "field 'phoneNumberTil'", TextInputLayout.class);
        target.phoneNumberTiet = Utils.findRequiredViewAsType(source, R.id.mobile_number_tiet, "field 'phoneNumberTiet'", TextInputEditText.class);
        target.emailTil = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'emailTil'", TextInputLayout.class);
        target.emailTiet = Utils.findRequiredViewAsType(source, R.id.email_tiet, "field 'emailTiet'", TextInputEditText.class);
        target.passwordTil = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'passwordTil'", TextInputLayout.class);
        target.passwordTiet = Utils.findRequiredViewAsType(source, R.id.password_tiet, "field 'passwordTiet'", TextInputEditText.class);
        target.cnfPasswordTil = Utils.findRequiredViewAsType(source, R.id.cnf_password_til, "field 'cnfPasswordTil'", TextInputLayout.class);
        target.cnfPasswordTiet = Utils.findRequiredViewAsType(source, R.id.cnf_password_tiet, "field 'cnfPasswordTiet'", TextInputEditText.class);
        // The sign-up view is fetched untyped first so the same reference can be cast into the
        // activity field and also given the click listener.
        View view = Utils.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'registrationAction'");
        target.signUpBtn = Utils.castView(view, R.id.sign_up_btn, "field 'signUpBtn'", MaterialButton.class);
        signUpBtnView = view;
        view.setOnClickListener(new RegistrationClickListener(this, target));
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        View customerTypeSwitchSource = Utils.findRequiredView(source, R.id.customer_type_switch_compact, "field 'customerTypeSwitchCompact' and method 'customerTypeChangeAction'");
        target.customerTypeSwitchCompact = Utils.castView(customerTypeSwitchSource, R.id.customer_type_switch_compact, "field 'customerTypeSwitchCompact'", SwitchCompat.class);
        customerTypeSwitchView = customerTypeSwitchSource;
        ((CompoundButton) customerTypeSwitchSource).setOnCheckedChangeListener(new CustomerTypeChangeListener(this, target));
        target.accTypeCustomerTV = Utils.findRequiredViewAsType(source, R.id.acc_type_customer_tv, "field 'accTypeCustomerTV'", TextView.class);
        target.accTypeCorporateTV = Utils.findRequiredViewAsType(source, R.id.acc_type_corporate_tv, "field 'accTypeCorporateTV'", TextView.class);
        // The go-to-login view is bound only for its click listener and is not stored on the
        // activity.
        View goToLoginBtn = Utils.findRequiredView(source, R.id.go_to_login_btn, "method 'gotLoginPageAction'");
        goToLoginBtnView = goToLoginBtn;
        goToLoginBtn.setOnClickListener(new LoginClickListener(this, target));
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the released layout.
        target.fullNameTil = null;
        target.fullNameTiet = null;
        target.phoneNumberTil = null;
        target.phoneNumberTiet = null;
        target.emailTil = null;
        target.emailTiet = null;
        target.passwordTil = null;
        target.passwordTiet = null;
        target.cnfPasswordTil = null;
        target.cnfPasswordTiet = null;
        target.signUpBtn = null;
        target.customProgressBar = null;
        target.customerTypeSwitchCompact = null;
        target.accTypeCustomerTV = null;
        target.accTypeCorporateTV = null;

        // Listeners are detached so the kept views no longer reference listener objects that hold
        // the activity.
        signUpBtnView.setOnClickListener(null);
        signUpBtnView = null;
        ((CompoundButton) customerTypeSwitchView).setOnCheckedChangeListener(null);
        customerTypeSwitchView = null;
        goToLoginBtnView.setOnClickListener(null);
        goToLoginBtnView = null;
    }
}
