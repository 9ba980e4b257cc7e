/*
 * Connects ChangePasswordDialogFragment's view fields and its close, cancel and submit actions to
 * the layout, in ButterKnife's binding form. The constructor finds each view by id and stores it
 * in the fragment. The three buttons get click listeners that hold this binding and the fragment.
 * unbind clears those fields, detaches the listeners, and may be called only once.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private ChangePasswordDialogFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View closeButtonView;
    private View cancelButtonView;
    private View submitButtonView;

    public ChangePasswordDialogFragment_ViewBinding(ChangePasswordDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds another view type, and its
        // message names the field.
        target.changePasswordDialogCV = Utils.findRequiredViewAsType(source, R.id.change_password_dialog_cv, "field 'changePasswordDialogCV'", CardView.class);
        target.currentPasswordTIL = Utils.findRequiredViewAsType(source, R.id.current_password_til, "field 'currentPasswordTIL'", TextInputLayout.class);
        target.newPasswordTIL = Utils.findRequiredViewAsType(source, R.id.new_password_til, "field 'newPasswordTIL'", TextInputLayout.class);
        target.confirmPasswordTIL = Utils.findRequiredViewAsType(source, R.id.confirm_password_til, "field 'confirmPasswordTIL'", TextInputLayout.class);
        target.currentPasswordTIET = Utils.findRequiredViewAsType(source, R.id.current_password_tiet, "field 'currentPasswordTIET'", TextInputEditText.class);
        target.newPasswordTIET = Utils.findRequiredViewAsType(source, R.id.new_password_tiet, "field 'newPasswordTIET'", TextInputEditText.class);
        target.confirmPasswordTIET = Utils.findRequiredViewAsType(source, R.id.confirm_password_tiet, "field 'confirmPasswordTIET'", TextInputEditText.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        // The buttons are not fields of the fragment, so they are found as plain views and only
        // given listeners.
        View viewToBind = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'closeDialogAction'");
        closeButtonView = viewToBind;
        viewToBind.setOnClickListener(new ChangePasswordCloseListener(this, target));
        viewToBind = Utils.findRequiredView(source, R.id.change_pswd_dialog_cancel_btn, "method 'optionCancelAction'");
        cancelButtonView = viewToBind;
        viewToBind.setOnClickListener(new ChangePasswordCancelListener(this, target));
        // The submit button calls changePasswordAction, which sends the change password request.
        viewToBind = Utils.findRequiredView(source, R.id.change_pswd_submit_btn, "method 'changePasswordAction'");
        submitButtonView = viewToBind;
        viewToBind.setOnClickListener(new ChangePasswordSubmitListener(this, target));
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException, because the first sets target to null.
        ChangePasswordDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view hierarchy.
        target.changePasswordDialogCV = null;
        target.currentPasswordTIL = null;
        target.newPasswordTIL = null;
        target.confirmPasswordTIL = null;
        target.currentPasswordTIET = null;
        target.newPasswordTIET = null;
        target.confirmPasswordTIET = null;
        target.customProgressBar = null;

        // Listeners are removed before the views are dropped, so a click after unbinding cannot
        // reach the fragment.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
