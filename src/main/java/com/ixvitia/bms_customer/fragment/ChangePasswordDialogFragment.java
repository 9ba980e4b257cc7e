/*
 * Shows a password change form in a card that slides in from above and slides out on close.
 * onCreateView binds the views and runs initViews, which reads the saved auth token, builds both
 * animations and adds a watcher to each field. On submit the inputs are checked, the keyboard
 * hidden and the progress bar shown. The old and new passwords are then sent with a bearer token,
 * and ChangePasswordResponseListener gets the reply.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.JsonObject;

import java.util.Objects;

public class ChangePasswordDialogFragment extends androidx.fragment.app.DialogFragment {

    static final String TAG = ChangePasswordDialogFragment.class.getName();
    private String authToken;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    ProgressBar customProgressBar;

    CardView changePasswordDialogCV;

    TextInputLayout currentPasswordTIL;

    TextInputLayout newPasswordTIL;

    TextInputLayout confirmPasswordTIL;

    TextInputEditText currentPasswordTIET;

    TextInputEditText newPasswordTIET;

    TextInputEditText confirmPasswordTIET;

    /**
     * Throws if the fragment is detached; the pixel height is the slide distance.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * The listener is set right after the start call and still receives the end, which arrives on
     * later frames.
     */
    final void dismissWithAnimation(){
        changePasswordDialogCV.startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new ChangePasswordAnimationListener(this));
    }



    private void initViews() {
        authToken = SessionManager.getInstance().getString("authToken", null);
        int screenHeight = getScreenHeight();
        // Example: with a 2400 px screen the card starts 2400 px above its place and slides down
        // over 500 ms; on dismiss it slides 2400 px down.
        slideInAnimation = new TranslateAnimation(0, 0, -screenHeight, 0);
        slideInAnimation.setDuration(500);
        slideOutAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        slideOutAnimation.setDuration(500);
        animateIn();

        Objects.requireNonNull(currentPasswordTIL.getEditText()).addTextChangedListener(new CurrentPasswordTextWatcher(this));

        Objects.requireNonNull(newPasswordTIL.getEditText()).addTextChangedListener(new NewPasswordTextWatcher(this));

        Objects.requireNonNull(confirmPasswordTIL.getEditText()).addTextChangedListener(new ConfirmPasswordTextWatcher(this));
    }

    private void animateIn() {
        changePasswordDialogCV.startAnimation(slideInAnimation);
    }

    /**
     * The else-if chain stops at the first failing field, so only one error shows at a time. Error
     * display is switched on for the layout before the text is set.
     */
    private boolean validateInputs() {
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(currentPasswordTIET.getText()).toString())) {
            currentPasswordTIL.setErrorEnabled(true);
            AppUtils.showFieldError(currentPasswordTIL,"Current password can't be empty!");
            return false;
        }
        else if (!AppUtils.isNotEmpty(Objects.requireNonNull(newPasswordTIET.getText()).toString())) {
            newPasswordTIL.setErrorEnabled(true);
            AppUtils.showFieldError(newPasswordTIL,"New password can't be empty!");
            return false;
        }
        else if (!AppUtils.isNotEmpty(Objects.requireNonNull(confirmPasswordTIET.getText()).toString())) {
            confirmPasswordTIL.setErrorEnabled(true);
            AppUtils.showFieldError(confirmPasswordTIL,"Confirm password can't be empty!");
            return false;
        }
        else if (!confirmPasswordTIET.getText().toString().equals(newPasswordTIET.getText().toString())) {
            confirmPasswordTIL.setErrorEnabled(true);
            AppUtils.showFieldError(confirmPasswordTIL,"Password and Confirm password don't match. Please enter same password!");
            return false;
        }
        return true;
    }

    /**
     * The submit action: sends the change password request.
     */
    void changePasswordAction() {
        // The token is built even when validation then fails.
        String theToken = "Bearer " + authToken;
        if (validateInputs()) {
            // The keyboard is hidden only for valid input; on failure it stays open.
            AppUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
            customProgressBar.setVisibility(View.VISIBLE);
            JsonObject passwordReq = new JsonObject();
            // Only the old and new passwords are sent; the confirmation stays on the device.
            passwordReq.addProperty("oldPassword",
                    Objects.requireNonNull(currentPasswordTIET.getText()).toString());
            passwordReq.addProperty("newPassword", Objects.requireNonNull(newPasswordTIET.getText()).toString());
            NetworkController apiCall = new NetworkController(new ChangePasswordResponseListener(this));
            apiCall.changePassword(theToken, passwordReq);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initViews uses them.
        View view = inflater.inflate(R.layout.fragment_change_password_dialog, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Cancel and close both hide the keyboard before sliding out, and they throw if the fragment
     * is detached.
     */
    void optionCancelAction() {
        AppUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
        dismissWithAnimation();
    }

    void closeDialogAction() {
        AppUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
        dismissWithAnimation();
    }

}
