package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.CircleImageView;

/**
 * Binds ProfileFragment's views by id and routes each clickable view to its fragment action.
 */
public class ProfileFragment_ViewBinding implements Unbinder {

    private ProfileFragment target;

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
        this.target = target;

        target.mUserProfileImage = c_2.b(source, R.id.user_profile_image, "field 'mUserProfileImage'", CircleImageView.class);
        target.mNameTil = c_2.b(source, R.id.name_til, "field 'mNameTil'", TextInputLayout.class);
        target.mNameEt = c_2.b(source, R.id.name_tiet, "field 'mNameEt'", TextInputEditText.class);
        target.mEmailTil = c_2.b(source, R.id.email_til, "field 'mEmailTil'", TextInputLayout.class);
        target.mEmailEt = c_2.b(source, R.id.email_tiet, "field 'mEmailEt'", TextInputEditText.class);
        target.mMobileNumberTil = c_2.b(source, R.id.mobile_number_til, "field 'mMobileNumberTil'", TextInputLayout.class);
        target.mMobileNumberEt = c_2.b(source, R.id.mobile_number_tiet, "field 'mMobileNumberEt'", TextInputEditText.class);
        // Views that act as both a field and a click target are looked up once as a plain View and
        // then cast, so the listener and the field share one instance.
        profileMenuView = c_2.a(source, R.id.profile_menu_icon_iv, "field 'profileMenuIconIV' and method 'showMenuAction'");
        // The cast reuses the view that was just found; a wrong type fails with the field name
        // given in the message.
        target.profileMenuIconIV = c_2.a(profileMenuView, R.id.profile_menu_icon_iv, "field 'profileMenuIconIV'", ImageView.class);
        profileMenuView.setOnClickListener(new ProfileShowMenuClickListener(this, target));
        target.verifiedEmailBtn = c_2.b(source, R.id.verified_email_btn, "field 'verifiedEmailBtn'", Button.class);
        verifyEmailView = c_2.a(source, R.id.verify_email_btn, "field 'verifyEmailBtn' and method 'sendOtpToVerifyEmailAction'");
        target.verifyEmailBtn = c_2.a(verifyEmailView, R.id.verify_email_btn, "field 'verifyEmailBtn'", Button.class);
        verifyEmailView.setOnClickListener(new ProfileSendEmailOtpClickListener(this, target));
        target.verifiedMobileBtn = c_2.b(source, R.id.verified_mobile_btn, "field 'verifiedMobileBtn'", Button.class);
        verifyMobileView = c_2.a(source, R.id.verify_mobile_btn, "field 'verifyMobileBtn' and method 'sendOtpToVerifyPhoneAction'");
        target.verifyMobileBtn = c_2.a(verifyMobileView, R.id.verify_mobile_btn, "field 'verifyMobileBtn'", Button.class);
        verifyMobileView.setOnClickListener(new ProfileSendPhoneOtpClickListener(this, target));
        // The OTP panels are only bound as fields; their submit buttons are bound by id further
        // down.
        target.verifyEmailOtpRL = c_2.b(source, R.id.verify_email_otp_rl, "field 'verifyEmailOtpRL'", RelativeLayout.class);
        target.verifyMobileOtpRL = c_2.b(source, R.id.verify_mobile_otp_rl, "field 'verifyMobileOtpRL'", RelativeLayout.class);
        resendEmailView = c_2.a(source, R.id.verify_email_resend_otp_tv, "field 'resendEmailOtpTV' and method 'reSendOtpToVerifyEmailAction'");
        target.resendEmailOtpTV = c_2.a(resendEmailView, R.id.verify_email_resend_otp_tv, "field 'resendEmailOtpTV'", TextView.class);
        resendEmailView.setOnClickListener(new ProfileResendEmailOtpClickListener(this, target));
        target.verifyEmailTimerTV = c_2.b(source, R.id.verify_email_otp_timer_tv, "field 'verifyEmailTimerTV'", TextView.class);
        resendMobileView = c_2.a(source, R.id.verify_mobile_resend_otp_tv, "field 'resendMobileOtpTV' and method 'reSendOtpToVerifyPhoneAction'");
        target.resendMobileOtpTV = c_2.a(resendMobileView, R.id.verify_mobile_resend_otp_tv, "field 'resendMobileOtpTV'", TextView.class);
        resendMobileView.setOnClickListener(new ProfileResendPhoneOtpClickListener(this, target));
        target.verifyMobileTimerTV = c_2.b(source, R.id.verify_mobile_otp_timer_tv, "field 'verifyMobileTimerTV'", TextView.class);
        target.emailOtpPinView = c_2.b(source, R.id.verify_email_otp_pin_view, "field 'emailOtpPinView'", PinView.class);
        target.mobileOtpPinView = c_2.b(source, R.id.verify_mobile_otp_pin_view, "field 'mobileOtpPinView'", PinView.class);
        target.addressTagHomeTV = c_2.b(source, R.id.address_tag_home_iv, "field 'addressTagHomeTV'", ImageView.class);
        target.addressHomeTV = c_2.b(source, R.id.address_home_tv, "field 'addressHomeTV'", TextView.class);
        target.addressTitleTV = c_2.b(source, R.id.address_title_tv, "field 'addressTitleTV'", TextView.class);
        target.customProgressBar = c_2.b(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        // Click-only views (upload, OTP submit and update) are kept in fields and not assigned to
        // the fragment.
        profilePicUploadView = c_2.a(source, R.id.profile_pic_upload_icon_iv, "method 'profilePicUploadAction'");
        profilePicUploadView.setOnClickListener(new ProfilePicUploadClickListener(this, target));
        phoneOtpSubmitView = c_2.a(source, R.id.verify_phone_otp_submit_btn, "method 'verifyPhoneOtpAction'");
        phoneOtpSubmitView.setOnClickListener(new ProfileVerifyPhoneOtpClickListener(this, target));
        emailOtpSubmitView = c_2.a(source, R.id.verify_email_otp_submit_btn, "method 'verifyEmailOtpAction'");
        emailOtpSubmitView.setOnClickListener(new ProfileVerifyEmailOtpClickListener(this, target));
        updateProfileView = c_2.a(source, R.id.update_profile_btn, "method 'updateProfileAction'");
        // Every listener holds this binding and the target fragment; clicks reach the fragment
        // methods named in the messages above.
        updateProfileView.setOnClickListener(new ProfileUpdateClickListener(this, target));
    }
}
