/*
 * Connects the profile layout to ProfileFragment. The constructor looks up each view field by id,
 * failing if a view is absent or of the wrong type, and gives nine clickable views their own
 * listeners, keeping those views in fields. unbind clears the fragment's fields and removes those
 * listeners, and it can run only once. ButterKnife.bind finds this class from the fragment's class
 * name and calls the two-argument constructor.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ProfileFragment target;

    /**
     * Each clickable view is held here so unbind can remove its listener later.
     */
    private View profileMenuView;
    private View verifyEmailView;
    private View verifyMobileView;
    private View resendEmailView;
    private View resendMobileView;
    private View profilePicUploadView;
    private View phoneOtpSubmitView;
    private View emailOtpSubmitView;
    private View updateProfileView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        // The fragment's view fields are filled while its layout is inflating, so they are usable
        // as soon as bind returns.
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the quoted description names the
        // field in any error it raises.
        target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'mUserProfileImage'", CircleImageView.class);
        target.mNameTil = Utils.findRequiredViewAsType(source, R.id.name_til, "field 'mNameTil'", TextInputLayout.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_tiet, "field 'mNameEt'", TextInputEditText.class);
        target.mEmailTil = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'mEmailTil'", TextInputLayout.class);
        target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_tiet, "field 'mEmailEt'", TextInputEditText.class);
        target.mMobileNumberTil = Utils.findRequiredViewAsType(source, R.id.mobile_number_til, "field 'mMobileNumberTil'", TextInputLayout.class);
        target.mMobileNumberEt = Utils.findRequiredViewAsType(source, R.id.mobile_number_tiet, "field 'mMobileNumberEt'", TextInputEditText.class);
        // A view that is both a fragment field and a click target is found once with
        // findRequiredView and then cast with castView. The field and the listener therefore share
        // one view, and the description names both uses.
        profileMenuView = Utils.findRequiredView(source, R.id.profile_menu_icon_iv, "field 'profileMenuIconIV' and method 'showMenuAction'");
        target.profileMenuIconIV = Utils.castView(profileMenuView, R.id.profile_menu_icon_iv, "field 'profileMenuIconIV'", ImageView.class);
        profileMenuView.setOnClickListener(new ProfileShowMenuClickListener(this, target));
        target.verifiedEmailBtn = Utils.findRequiredViewAsType(source, R.id.verified_email_btn, "field 'verifiedEmailBtn'", Button.class);
        verifyEmailView = Utils.findRequiredView(source, R.id.verify_email_btn, "field 'verifyEmailBtn' and method 'sendOtpToVerifyEmailAction'");
        target.verifyEmailBtn = Utils.castView(verifyEmailView, R.id.verify_email_btn, "field 'verifyEmailBtn'", Button.class);
        verifyEmailView.setOnClickListener(new ProfileSendEmailOtpClickListener(this, target));
        target.verifiedMobileBtn = Utils.findRequiredViewAsType(source, R.id.verified_mobile_btn, "field 'verifiedMobileBtn'", Button.class);
        verifyMobileView = Utils.findRequiredView(source, R.id.verify_mobile_btn, "field 'verifyMobileBtn' and method 'sendOtpToVerifyPhoneAction'");
        target.verifyMobileBtn = Utils.castView(verifyMobileView, R.id.verify_mobile_btn, "field 'verifyMobileBtn'", Button.class);
        verifyMobileView.setOnClickListener(new ProfileSendPhoneOtpClickListener(this, target));
        // The two OTP panels are bound with no listener; only their submit buttons, further down,
        // respond to taps.
        target.verifyEmailOtpRL = Utils.findRequiredViewAsType(source, R.id.verify_email_otp_rl, "field 'verifyEmailOtpRL'", RelativeLayout.class);
        target.verifyMobileOtpRL = Utils.findRequiredViewAsType(source, R.id.verify_mobile_otp_rl, "field 'verifyMobileOtpRL'", RelativeLayout.class);
        resendEmailView = Utils.findRequiredView(source, R.id.verify_email_resend_otp_tv, "field 'resendEmailOtpTV' and method 'reSendOtpToVerifyEmailAction'");
        target.resendEmailOtpTV = Utils.castView(resendEmailView, R.id.verify_email_resend_otp_tv, "field 'resendEmailOtpTV'", TextView.class);
        resendEmailView.setOnClickListener(new ProfileResendEmailOtpClickListener(this, target));
        target.verifyEmailTimerTV = Utils.findRequiredViewAsType(source, R.id.verify_email_otp_timer_tv, "field 'verifyEmailTimerTV'", TextView.class);
        resendMobileView = Utils.findRequiredView(source, R.id.verify_mobile_resend_otp_tv, "field 'resendMobileOtpTV' and method 'reSendOtpToVerifyPhoneAction'");
        target.resendMobileOtpTV = Utils.castView(resendMobileView, R.id.verify_mobile_resend_otp_tv, "field 'resendMobileOtpTV'", TextView.class);
        resendMobileView.setOnClickListener(new ProfileResendPhoneOtpClickListener(this, target));
        target.verifyMobileTimerTV = Utils.findRequiredViewAsType(source, R.id.verify_mobile_otp_timer_tv, "field 'verifyMobileTimerTV'", TextView.class);
        // The pin views come from the PinView library and hold the typed codes that the fragment's
        // verify actions read.
        target.emailOtpPinView = Utils.findRequiredViewAsType(source, R.id.verify_email_otp_pin_view, "field 'emailOtpPinView'", PinView.class);
        target.mobileOtpPinView = Utils.findRequiredViewAsType(source, R.id.verify_mobile_otp_pin_view, "field 'mobileOtpPinView'", PinView.class);
        target.addressTagHomeTV = Utils.findRequiredViewAsType(source, R.id.address_tag_home_iv, "field 'addressTagHomeTV'", ImageView.class);
        target.addressHomeTV = Utils.findRequiredViewAsType(source, R.id.address_home_tv, "field 'addressHomeTV'", TextView.class);
        target.addressTitleTV = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTV'", TextView.class);
        // The progress bar is required too, so a layout without custom_progress_bar fails to bind.
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        // These four views carry only a listener, so they have no fragment field and exist only in
        // this binding.
        profilePicUploadView = Utils.findRequiredView(source, R.id.profile_pic_upload_icon_iv, "method 'profilePicUploadAction'");
        profilePicUploadView.setOnClickListener(new ProfilePicUploadClickListener(this, target));
        phoneOtpSubmitView = Utils.findRequiredView(source, R.id.verify_phone_otp_submit_btn, "method 'verifyPhoneOtpAction'");
        phoneOtpSubmitView.setOnClickListener(new ProfileVerifyPhoneOtpClickListener(this, target));
        emailOtpSubmitView = Utils.findRequiredView(source, R.id.verify_email_otp_submit_btn, "method 'verifyEmailOtpAction'");
        emailOtpSubmitView.setOnClickListener(new ProfileVerifyEmailOtpClickListener(this, target));
        // The update button's listener is the last one wired. After this, the fragment can
        // validate and submit the form.
        updateProfileView = Utils.findRequiredView(source, R.id.update_profile_btn, "method 'updateProfileAction'");
        updateProfileView.setOnClickListener(new ProfileUpdateClickListener(this, target));
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second call throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the layout, while the
        // fragment object itself lives on.
        target.mUserProfileImage = null;
        target.mNameTil = null;
        target.mNameEt = null;
        target.mEmailTil = null;
        target.mEmailEt = null;
        target.mMobileNumberTil = null;
        target.mMobileNumberEt = null;
        target.profileMenuIconIV = null;
        target.verifiedEmailBtn = null;
        target.verifyEmailBtn = null;
        target.verifiedMobileBtn = null;
        target.verifyMobileBtn = null;
        target.verifyEmailOtpRL = null;
        target.verifyMobileOtpRL = null;
        target.resendEmailOtpTV = null;
        target.verifyEmailTimerTV = null;
        target.resendMobileOtpTV = null;
        target.verifyMobileTimerTV = null;
        target.emailOtpPinView = null;
        target.mobileOtpPinView = null;
        target.addressTagHomeTV = null;
        target.addressHomeTV = null;
        target.addressTitleTV = null;
        target.customProgressBar = null;

        // Each listener is removed before its view reference is dropped, because this is the last
        // point where the binding can still reach that view.
        profileMenuView.setOnClickListener(null);
        profileMenuView = null;
        verifyEmailView.setOnClickListener(null);
        verifyEmailView = null;
        verifyMobileView.setOnClickListener(null);
        verifyMobileView = null;
        resendEmailView.setOnClickListener(null);
        resendEmailView = null;
        resendMobileView.setOnClickListener(null);
        resendMobileView = null;
        profilePicUploadView.setOnClickListener(null);
        profilePicUploadView = null;
        phoneOtpSubmitView.setOnClickListener(null);
        phoneOtpSubmitView = null;
        emailOtpSubmitView.setOnClickListener(null);
        emailOtpSubmitView = null;
        updateProfileView.setOnClickListener(null);
        updateProfileView = null;
    }
}
