/*
 * Drives the profile screen. onCreateView binds the views, then initialize sets up Google sign-in
 * for later sign-out, treats the host activity as the ProfileActionListener presenter, and asks
 * DashboardActivity to fetch the profile. The public setUserProfile, setProfileImage and OTP timer
 * methods let the host update the screen. Each user action checks the form or the OTP, builds a
 * Gson JsonObject and passes it to the presenter. The userProfile and uploadedImage fields are the
 * state those actions read.
 */
package com.ixvitia.bms_customer.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.ContactUsActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.commons.CircleImageView;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.ProfileActionListener;
import app.model.Address2;
import app.model.UploadedImage;
import app.model.UserProfile;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Objects;

public class ProfileFragment extends Fragment {

    TextView addressTitleTV;

    TextView addressHomeTV;

    ImageView addressTagHomeTV;

    ProgressBar customProgressBar;

    ImageView profileMenuIconIV;

    /**
     * sendOtpToVerifyEmailAction disables it, and setUserProfile enables it again.
     */
    public Button verifyEmailBtn;

    Button verifiedEmailBtn;

    TextInputEditText mEmailEt;

    TextInputLayout mEmailTil;

    PinView emailOtpPinView;

    TextView verifyEmailTimerTV;

    public RelativeLayout verifyEmailOtpRL;

    TextView resendEmailOtpTV;

    /**
     * Null until startEmailOtpTimer first runs; holding it lets a restart or onDestroyView cancel
     * the running countdown.
     */
    private CountDownTimer emailOtpTimer;

    private CountDownTimer mobileOtpTimer;

    public Button verifyMobileBtn;

    Button verifiedMobileBtn;

    public RelativeLayout verifyMobileOtpRL;

    TextInputEditText mMobileNumberEt;

    TextInputLayout mMobileNumberTil;

    PinView mobileOtpPinView;

    TextView verifyMobileTimerTV;

    TextView resendMobileOtpTV;

    TextInputEditText mNameEt;

    TextInputLayout mNameTil;

    /**
     * Built in initialize; only logout uses it, to sign out of Google.
     */
    private com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;

    /**
     * The host activity cast in initialize; the action methods call it to show photo options, send
     * and verify OTPs, and update the profile.
     */
    private ProfileActionListener presenter;

    /**
     * Starts empty, so updateProfileAction can read its URL before any upload; setProfileImage
     * replaces it.
     */
    private UploadedImage uploadedImage = new UploadedImage();

    /**
     * An empty profile until setUserProfile supplies one; the OTP actions read its email and
     * phone, not the text typed in the fields.
     */
    private UserProfile userProfile = new UserProfile();

    CircleImageView mUserProfileImage;

    /**
     * Returns true only for four or more characters. Empty input gets "Please enter OTP.", and
     * input like "123" gets the invalid OTP message; either case returns false.
     */
    private boolean isValidOtp(String otp) {
        androidx.fragment.app.FragmentActivity context;
        String message;
        if (!AppUtils.isNotEmpty(otp)) {
            context = getActivity();
            message = "Please enter OTP.";
        } else if (otp.length() >= 4) {
            return true;
        } else {
            context = getActivity();
            message = "Invalid OTP! Please enter valid OTP.";
        }
        AppUtils.showMessage(context, message);
        return false;
    }

    private void showChangePasswordDialog() {
        ChangePasswordDialogFragment changePasswordDialogFragment = new ChangePasswordDialogFragment();
        // Puts a new ChangePasswordDialogFragment in profile_option_dialog_fl, replacing what was
        // there. The back stack entry, named after the package, lets Back pop it.
        androidx.fragment.app.FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.profile_option_dialog_fl, changePasswordDialogFragment);
        transaction.addToBackStack(getActivity().getPackageName());
        transaction.commit();
    }

    private void initialize() {
        // Adds an ID token request for the web server client id, and email access, to the default
        // sign-in options.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getResources().getString(R.string.Google_web_server_client_id));
        builder.requestEmail();
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(getActivity(), builder.build());
        // Throws ClassCastException unless the host implements ProfileActionListener; the
        // fetchProfile call below likewise needs a DashboardActivity host.
        presenter = (ProfileActionListener) getActivity();
        // The watchers need the bound fields, so initialize has to run after ButterKnife.bind.
        mEmailEt.addTextChangedListener(new EmailTextWatcher(this));
        mMobileNumberEt.addTextChangedListener(new MobileTextWatcher(this));
        ((DashboardActivity) getActivity()).fetchProfile();
    }

    private boolean validateInputs() {
        TextInputLayout textInputLayout;
        String error;
        // Checks stop at the first failure and mark only that field. For example, with an empty
        // name and a malformed email, only the name shows an error. The order is name, email
        // present, email format, phone present, phone format.
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(mNameEt.getText()).toString())) {
            textInputLayout = mNameTil;
            error = "Name cannot be empty";
        } else if (!AppUtils.isNotEmpty(Objects.requireNonNull(mEmailEt.getText()).toString())) {
            textInputLayout = mEmailTil;
            error = "Email cannot be empty";
        } else if (!AppUtils.isValidEmail(mEmailEt.getText().toString())) {
            textInputLayout = mEmailTil;
            error = "Please enter valid email";
        } else if (!AppUtils.isNotEmpty(Objects.requireNonNull(mMobileNumberEt.getText()).toString())) {
            textInputLayout = mMobileNumberTil;
            error = "Phone number cannot be empty";
        } else if (AppUtils.isValidMobileNumber(mMobileNumberEt.getText().toString())) {
            return true;
        } else {
            textInputLayout = mMobileNumberTil;
            error = "Please enter valid phone number";
        }
        AppUtils.showFieldError(textInputLayout, error);
        return false;
    }

    private void logout() {
        // Clears the local session and signs out of both social logins before opening
        // LoginActivity with "calling-activity" set to "Logout".
        SessionManager.getInstance().clear();
        com.facebook.login.LoginManager.getInstance().logOut();
        googleSignInClient.signOut();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("calling-activity", "Logout");
        startActivity(intent);
        AppUtils.showMessage(getActivity(), "Account logged out successfully!");
        // finishAffinity closes this activity and the ones below it in the task, so Back cannot
        // return to the signed-out screens.
        Objects.requireNonNull(getActivity()).finishAffinity();
    }

    private void openContactUs() {
        startActivity(new Intent(getActivity(), ContactUsActivity.class));
    }

    private void showLogoutDialog() {
        // Back and outside taps cannot close the dialog, so the user has to press OK or Cancel; OK
        // logs out and then dismisses.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.logut_alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = dialog.findViewById(R.id.alert_dialog_ok_button);
        okButton.setOnClickListener(view -> {
            logout();
            dialog.dismiss();
        });
        Button cancelButton = dialog.findViewById(R.id.alert_dialog_cancel_button);
        cancelButton.setOnClickListener(view -> dialog.dismiss());
        // Skips showing the dialog when the activity is already finishing, because its window is
        // going away.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.profile_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        ButterKnife.bind(this, rootView);
        initialize();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdowns write to this view's texts, so they end with it.
        if (emailOtpTimer != null) {
            emailOtpTimer.cancel();
        }
        if (mobileOtpTimer != null) {
            mobileOtpTimer.cancel();
        }
    }

    void profilePicUploadAction() {
        // With no connection, only a message is shown.
        if (!AppUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            AppUtils.showMessage(getActivity(), "Check your internet connection");
        } else {
            presenter.showPhotoOptions();
        }
    }

    void reSendOtpToVerifyEmailAction() {
        // Disabling the link stops a second tap from asking for another OTP.
        resendEmailOtpTV.setEnabled(false);
        presenter.sendEmailOtp(userProfile.getEmail());
    }

    void reSendOtpToVerifyPhoneAction() {
        resendMobileOtpTV.setEnabled(false);
        presenter.sendPhoneOtp(userProfile.getPhoneNumber());
    }

    void sendOtpToVerifyEmailAction() {
        // Stays disabled until the next setUserProfile call. The pin view is cleared so an old
        // code is not submitted again.
        verifyEmailBtn.setEnabled(false);
        emailOtpPinView.setText("");
        presenter.sendEmailOtp(userProfile.getEmail());
    }

    void sendOtpToVerifyPhoneAction() {
        verifyMobileBtn.setEnabled(false);
        mobileOtpPinView.setText("");
        presenter.sendPhoneOtp(userProfile.getPhoneNumber());
    }

    void showMenuAction() {
        PopupMenu popupMenu = new PopupMenu(Objects.requireNonNull(getActivity()), profileMenuIconIV);
        // change_password opens the dialog, contact_us opens ContactUsActivity, and logout opens
        // the confirmation. Any other id returns false, which leaves the click unhandled.
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId != R.id.change_password) {
                if (itemId != R.id.contact_us) {
                    if (itemId != R.id.logout) {
                        return false;
                    }
                    showLogoutDialog();
                    return true;
                }
                openContactUs();
                return true;
            }
            showChangePasswordDialog();
            return true;
        });
        popupMenu.getMenuInflater().inflate(R.menu.profile_menu, popupMenu.getMenu());
        popupMenu.show();
    }

    void updateProfileAction() {
        if (validateInputs()) {
            JsonObject body = new JsonObject();
            body.addProperty("name", Objects.requireNonNull(mNameEt.getText()).toString());
            body.addProperty("email", Objects.requireNonNull(mEmailEt.getText()).toString());
            body.addProperty("phoneNumber", Objects.requireNonNull(mMobileNumberEt.getText()).toString());
            // A new upload's URL is sent first, then the saved profile image's URL. The key is
            // left out when both are null or empty. For example, with no upload and a saved URL,
            // the saved URL is sent.
            if (uploadedImage.getFileUrl() != null && uploadedImage.getFileUrl().length() > 0) {
                body.addProperty("imageUrl", uploadedImage.getFileUrl());
            } else if (userProfile.getImageUrl() != null && userProfile.getImageUrl().length() > 0) {
                body.addProperty("imageUrl", userProfile.getImageUrl());
            }
            presenter.updateProfile(body);
        }
    }

    void verifyEmailOtpAction() {
        // Email codes go under "verificationCode", phone codes under "otp", each next to the
        // identifier taken from userProfile.
        if (isValidOtp(Objects.requireNonNull(emailOtpPinView.getText()).toString())) {
            JsonObject body = new JsonObject();
            body.addProperty("email", userProfile.getEmail());
            body.addProperty("verificationCode", emailOtpPinView.getText().toString());
            presenter.verifyEmail(body);
        }
    }

    void verifyPhoneOtpAction() {
        if (isValidOtp(Objects.requireNonNull(mobileOtpPinView.getText()).toString())) {
            JsonObject body = new JsonObject();
            body.addProperty("phoneNumber", userProfile.getPhoneNumber());
            body.addProperty("otp", mobileOtpPinView.getText().toString());
            presenter.verifyOtp(body);
        }
    }

    /**
     * A null image is stored, but nothing is loaded, so the view keeps its current picture.
     */
    public void setProfileImage(UploadedImage uploadedImage) {
        this.uploadedImage = uploadedImage;
        if (this.uploadedImage != null) {
            AppUtils.loadImage(getActivity(), this.uploadedImage.getFileUrl(), mUserProfileImage);
        }
    }

    public void setUserProfile(UserProfile userProfile) {
        // A new profile hides any open OTP panels.
        if (verifyEmailOtpRL.getVisibility() == View.VISIBLE) {
            verifyEmailOtpRL.setVisibility(View.GONE);
        }
        if (verifyMobileOtpRL.getVisibility() == View.VISIBLE) {
            verifyMobileOtpRL.setVisibility(View.GONE);
        }
        this.userProfile = userProfile;
        mNameEt.setText(this.userProfile.getName());
        mMobileNumberEt.setText(this.userProfile.getPhoneNumber());
        // A null or false flag counts as unverified: the field stays focusable and the verify
        // button is shown instead of the verified badge.
        if (this.userProfile.getIsPhoneNumberVerified() == null || !this.userProfile.getIsPhoneNumberVerified()) {
            mMobileNumberEt.setFocusable(true);
            verifiedMobileBtn.setVisibility(View.GONE);
            verifyMobileBtn.setVisibility(View.VISIBLE);
        } else {
            verifyMobileBtn.setVisibility(View.GONE);
            verifiedMobileBtn.setVisibility(View.VISIBLE);
        }
        if (this.userProfile.getImageUrl() != null) {
            AppUtils.loadImage(getActivity(), this.userProfile.getImageUrl(), mUserProfileImage);
        } else {
            mUserProfileImage.setImageResource(R.drawable.ic_user_male);
        }
        // With no email on the profile, the email field and its buttons stay as they were.
        if (this.userProfile.getEmail() != null) {
            mEmailEt.setText(this.userProfile.getEmail());
            if (this.userProfile.getIsEmailVerified() == null || !this.userProfile.getIsEmailVerified()) {
                mEmailEt.setFocusable(true);
                verifiedEmailBtn.setVisibility(View.GONE);
                verifyEmailBtn.setVisibility(View.VISIBLE);
            } else {
                verifyEmailBtn.setVisibility(View.GONE);
                verifiedEmailBtn.setVisibility(View.VISIBLE);
            }
        }
        // If no address has the HOME tag, the address views keep their earlier visibility and
        // text.
        if (this.userProfile.getAddresses() != null && !this.userProfile.getAddresses().isEmpty()) {
            // Only the first address tagged HOME is shown
            Iterator<Address2> it = this.userProfile.getAddresses().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Address2 next = it.next();
                StringBuilder sb = new StringBuilder();
                if (!next.getAddressTag().equalsIgnoreCase("HOME")) {
                } else {
                    addressTitleTV.setVisibility(View.VISIBLE);
                    addressTagHomeTV.setVisibility(View.VISIBLE);
                    addressHomeTV.setVisibility(View.VISIBLE);
                    // address1 and its comma appear only when address1 is non-null. For example,
                    // address2 "Flat 4", city "Springfield", state "North", pincode 12345 and
                    // country "Land" give "Flat 4, Springfield, North, 12345, Land".
                    if (next.getAddress1() != null) {
                        sb.append(next.getAddress1());
                        sb.append(", ");
                    }
                    sb.append(next.getAddress2()).append(", ").append(next.getCity()).append(", ")
                            .append(next.getState()).append(", ").append(next.getPincode()).append(", ")
                            .append(next.getCountry());
                    addressHomeTV.setText(sb.toString());
                    break;
                }
            }
        }
        // Enables again the verify buttons that the send actions disabled.
        verifyEmailBtn.setEnabled(true);
        verifyMobileBtn.setEnabled(true);
    }

    public void startEmailOtpTimer() {
        // Cancelling first means a restart leaves only one email countdown running.
        if (emailOtpTimer != null) {
            emailOtpTimer.cancel();
        }
        verifyEmailTimerTV.setVisibility(View.VISIBLE);
        if (resendEmailOtpTV.getVisibility() == View.VISIBLE) {
            // INVISIBLE hides the resend link but keeps its space, so the layout does not shift.
            resendEmailOtpTV.setVisibility(View.INVISIBLE);
        }
        // Counts down 60000 ms with a tick every 1000 ms, about 60 ticks. start() returns the
        // timer itself, so the stored reference can cancel it later.
        emailOtpTimer = new EmailOtpCountdownTimer(this, 60000, 1000).start();
    }

    public void startMobileOtpTimer() {
        if (mobileOtpTimer != null) {
            mobileOtpTimer.cancel();
        }
        verifyMobileTimerTV.setVisibility(View.VISIBLE);
        if (resendMobileOtpTV.getVisibility() == View.VISIBLE) {
            resendMobileOtpTV.setVisibility(View.INVISIBLE);
        }
        // Same one-minute, one-second-tick countdown as the email timer. It is held in its own
        // field, so both can run at once.
        mobileOtpTimer = new MobileOtpTimer(this, 60000, 1000).start();
    }

}
