/*
 * Binds the login screen's views to a LoginActivity and wires up its click handlers. The
 * constructor looks up each view by id under the given root view and stores it in the activity's
 * field. For each clickable view it also keeps a private reference and installs a debouncing
 * listener that calls one activity method. unbind nulls those fields and detaches every listener.
 * It can run only once, and the activity's bound fields are null after it.
 */
package com.ixvitia.bms_customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. Setting it to null inside unbind also
   * marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Each private View field keeps a clicked view so unbind can remove its listener after the
   * activity's fields are gone. Some of them, such as loginWithGoogleView and loginWithFbView,
   * have no matching activity field at all.
   */
  private View loginWithOtpView;

  private View loginWithPasswordView;

  private View getOtpView;

  private View resendOtpView;

  private View forgotPasswordResendOtpView;

  private View otpLoginView;

  private View passwordLoginView;

  private View forgotPasswordView;

  private View signUpView;

  private View loginWithGoogleView;

  private View loginWithFbView;

  private View gotoLoginView;

  private View forgotPasswordSendOtpView;

  private View resetPasswordView;

  private View changeMobileNumberView;

  private View forgotPasswordChangeMobileNumberView;

  /**
   * source is the root view the ids are searched under, and target receives the fields. If any id
   * is missing, the findRequired lookups throw an exception that quotes the description string, so
   * a layout lacking one of these ids cannot be bound.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable element. Each one is found once, cast into the activity
    // field, kept in a private field, and then given its listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. A view of another class
    // under this id raises an exception that quotes the description.
    target.userNameTil = Utils.findRequiredViewAsType(source, R.id.username_til, "field 'userNameTil'", TextInputLayout.class);
    target.userNameTiet = Utils.findRequiredViewAsType(source, R.id.username_tiet, "field 'userNameTiet'", TextInputEditText.class);
    target.passwordTil = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'passwordTil'", TextInputLayout.class);
    target.passwordTiet = Utils.findRequiredViewAsType(source, R.id.password_tiet, "field 'passwordTiet'", TextInputEditText.class);
    target.mobileNumberTiet = Utils.findRequiredViewAsType(source, R.id.mobile_number_tiet, "field 'mobileNumberTiet'", TextInputEditText.class);
    target.mOtpViewET = Utils.findRequiredViewAsType(source, R.id.otp_pin_view, "field 'mOtpViewET'", PinView.class);
    // Views that carry both a field and a click method are first found untyped. That way the same
    // instance can be cast for the field and also kept for the listener. The description names
    // both uses, so a lookup error points at each.
    view = Utils.findRequiredView(source, R.id.login_with_otp_ll, "field 'loginWithOtpLL' and method 'loginWithOTPView'");
    target.loginWithOtpLL = Utils.castView(view, R.id.login_with_otp_ll, "field 'loginWithOtpLL'", LinearLayout.class);
    loginWithOtpView = view;
    // Each listener is a new DebouncingOnClickListener that ignores clicks arriving in quick
    // succession and forwards the rest to one target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithOTPView();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_password_ll, "field 'loginWithPasswordLL' and method 'loginWithpasswordView'");
    target.loginWithPasswordLL = Utils.castView(view, R.id.login_with_password_ll, "field 'loginWithPasswordLL'", LinearLayout.class);
    loginWithPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithpasswordView();
      }
    });
    // These containers and the timer text views below are bound as fields only. They get no
    // listener and no private View field, so unbind just nulls them.
    target.otpLoginRL = Utils.findRequiredViewAsType(source, R.id.otp_login_rl, "field 'otpLoginRL'", RelativeLayout.class);
    target.passwordLoginRL = Utils.findRequiredViewAsType(source, R.id.password_login_rl, "field 'passwordLoginRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.get_otp_tv, "field 'getOtpTV' and method 'getOtpAction'");
    target.getOtpTV = Utils.castView(view, R.id.get_otp_tv, "field 'getOtpTV'", TextView.class);
    getOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtpAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_otp_tv, "field 'resendOtpTV' and method 'resendOtpAction'");
    target.resendOtpTV = Utils.castView(view, R.id.resend_otp_tv, "field 'resendOtpTV'", TextView.class);
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtpAction();
      }
    });
    target.otpTimerTV = Utils.findRequiredViewAsType(source, R.id.otp_timer_tv, "field 'otpTimerTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_resend_otp_tv, "field 'forgotPasswordResendOtpTV' and method 'forgotPasswordReSendOtpAction'");
    target.forgotPasswordResendOtpTV = Utils.castView(view, R.id.forgot_password_resend_otp_tv, "field 'forgotPasswordResendOtpTV'", TextView.class);
    forgotPasswordResendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordReSendOtpAction();
      }
    });
    target.forgotPasswordOtpTimerTV = Utils.findRequiredViewAsType(source, R.id.forgot_password_otp_timer_tv, "field 'forgotPasswordOtpTimerTV'", TextView.class);
    target.loginRL = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRL'", RelativeLayout.class);
    target.forgotPasswordRL = Utils.findRequiredViewAsType(source, R.id.forgot_password_rl, "field 'forgotPasswordRL'", RelativeLayout.class);
    target.resetPasswordRL = Utils.findRequiredViewAsType(source, R.id.reset_password_rl, "field 'resetPasswordRL'", RelativeLayout.class);
    target.forgotPasswordMobileTiet = Utils.findRequiredViewAsType(source, R.id.forgot_password_mobile_tiet, "field 'forgotPasswordMobileTiet'", TextInputEditText.class);
    target.newPasswordTiet = Utils.findRequiredViewAsType(source, R.id.new_password_tiet, "field 'newPasswordTiet'", TextInputEditText.class);
    target.confirmPasswordTiet = Utils.findRequiredViewAsType(source, R.id.confirm_password_tiet, "field 'confirmPasswordTiet'", TextInputEditText.class);
    target.forgotPasswordOTPPinView = Utils.findRequiredViewAsType(source, R.id.forgot_password_otp_pin_view, "field 'forgotPasswordOTPPinView'", PinView.class);
    // The three button fields are typed as MaterialButton; a different widget class at these ids
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.otp_login_btn, "field 'otpLoginButton' and method 'verifyOTPAndLoginAction'");
    target.otpLoginButton = Utils.castView(view, R.id.otp_login_btn, "field 'otpLoginButton'", MaterialButton.class);
    otpLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTPAndLoginAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_btn, "field 'passwordLoginButton' and method 'passwordLoginAction'");
    target.passwordLoginButton = Utils.castView(view, R.id.password_login_btn, "field 'passwordLoginButton'", MaterialButton.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordLoginAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_btn, "field 'forgotPasswordBtn' and method 'viewForgotPasswordAction'");
    target.forgotPasswordBtn = Utils.castView(view, R.id.forgot_password_btn, "field 'forgotPasswordBtn'", MaterialButton.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewForgotPasswordAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn, "field 'signUpBtn' and method 'toRegisterAction'");
    target.signUpBtn = Utils.castView(view, R.id.signup_btn, "field 'signUpBtn'", MaterialButton.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegisterAction();
      }
    });
    // The progress bar is bound as a field only, with no click handler.
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
    // From here on the views have a click method but no activity field. Their descriptions mention
    // only the method, and the view survives only in the private field used by unbind.
    view = Utils.findRequiredView(source, R.id.login_with_google_ll, "method 'loginWithGoogle'");
    loginWithGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_fb_ll, "method 'loginWithFb'");
    loginWithFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_login_tv, "method 'backToLoginAction'");
    gotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLoginAction();
      }
    });
    // forgot_password_btn_rl is a separate id from forgot_password_btn above. This one calls
    // forgotPasswordSendOtpAction, while the other calls viewForgotPasswordAction.
    view = Utils.findRequiredView(source, R.id.forgot_password_btn_rl, "method 'forgotPasswordSendOtpAction'");
    forgotPasswordSendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordSendOtpAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_btn_rl, "method 'resetPasswordAction'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordAction();
      }
    });
    // The login flow and the forgot-password flow each have their own change-mobile-number view,
    // and each calls its own action method.
    view = Utils.findRequiredView(source, R.id.change_mobile_number_tv, "method 'changeMobileNumberAction'");
    changeMobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobileNumberAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_change_mobile_number_tv, "method 'forgotPasswordChangeMobileNumberAction'");
    forgotPasswordChangeMobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordChangeMobileNumberAction();
      }
    });
  }

  /**
   * target is copied to a local and the field is nulled before anything else. A second call then
   * finds null and throws IllegalStateException instead of touching views that are already
   * cleared.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This block nulls all 27 activity fields that the constructor assigned. After this, any read
    // of them in the activity returns null.
    target.userNameTil = null;
    target.userNameTiet = null;
    target.passwordTil = null;
    target.passwordTiet = null;
    target.mobileNumberTiet = null;
    target.mOtpViewET = null;
    target.loginWithOtpLL = null;
    target.loginWithPasswordLL = null;
    target.otpLoginRL = null;
    target.passwordLoginRL = null;
    target.getOtpTV = null;
    target.resendOtpTV = null;
    target.otpTimerTV = null;
    target.forgotPasswordResendOtpTV = null;
    target.forgotPasswordOtpTimerTV = null;
    target.loginRL = null;
    target.forgotPasswordRL = null;
    target.resetPasswordRL = null;
    target.forgotPasswordMobileTiet = null;
    target.newPasswordTiet = null;
    target.confirmPasswordTiet = null;
    target.forgotPasswordOTPPinView = null;
    target.otpLoginButton = null;
    target.passwordLoginButton = null;
    target.forgotPasswordBtn = null;
    target.signUpBtn = null;
    target.customProgressBar = null;

    // Listeners are removed through the private references, which still point at the views even
    // though the activity fields were just cleared. Each of the 16 private fields is then nulled.
    // With its listener detached, a view can no longer call into the activity.
    loginWithOtpView.setOnClickListener(null);
    loginWithOtpView = null;
    loginWithPasswordView.setOnClickListener(null);
    loginWithPasswordView = null;
    getOtpView.setOnClickListener(null);
    getOtpView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    forgotPasswordResendOtpView.setOnClickListener(null);
    forgotPasswordResendOtpView = null;
    otpLoginView.setOnClickListener(null);
    otpLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    loginWithGoogleView.setOnClickListener(null);
    loginWithGoogleView = null;
    loginWithFbView.setOnClickListener(null);
    loginWithFbView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;
    forgotPasswordSendOtpView.setOnClickListener(null);
    forgotPasswordSendOtpView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    changeMobileNumberView.setOnClickListener(null);
    changeMobileNumberView = null;
    forgotPasswordChangeMobileNumberView.setOnClickListener(null);
    forgotPasswordChangeMobileNumberView = null;
  }
}
