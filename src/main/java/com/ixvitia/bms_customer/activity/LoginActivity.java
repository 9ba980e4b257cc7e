/*
 * Login screen that switches between password login, OTP login, forgot-password and reset-password
 * panels by changing view visibility. Each request creates a new NetworkController. Password and
 * OTP login replies come back to this activity's onSuccessObject, while OTP, reset and social
 * replies go to dedicated callback classes. A successful customer login stores the session,
 * registers the Firebase device token and routes on the "calling-activity" or "calling-fragment"
 * extras. Google and Facebook sign-in produce a provider token that is posted to the server. The
 * two 60-second OTP timers and the connectivity receiver are released in onDestroy.
 */
package com.ixvitia.bms_customer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.ApiService;
import com.ixvitia.bms_customer.services.MyFirebaseMessagingService;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.api.ApiCallback;
import app.receiver.ConnectivityReceiver;
import app.model.ErrorResponse;
import app.model.LoginResponse;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements ApiCallback {
    static final String TAG = com.ixvitia.bms_customer.activity.LoginActivity.class.getCanonicalName();
    private GoogleSignInClient googleSignInClient;
    private Boolean networkAvailable;
    private CountDownTimer forgotPasswordCountDownTimer;
    private CountDownTimer otpCountDownTimer;
    private int permissionRequestCode = 1;
    private ConnectivityReceiver networkReceiver;
    /**
     * Replaced on every request, so only the most recent request's controller is referenced.
     */
    private NetworkController apiClient;
    /**
     * These input fields are copied from the views by the action methods before validation, and
     * the validators and request builders read them, so they must be assigned first.
     */
    private String userName;
    private String password;
    private String mobileNumber;
    private String otp;
    private String newPassword;
    private String confirmPassword;
    private String forgotPasswordMobile;
    private CallbackManager facebookCallbackManager;
    /**
     * Set in onSuccessObject before fetchFirebaseToken runs, because registerDeviceToken reads its
     * auth token.
     */
    LoginResponse currentUser;
    /**
     * Both extras are read in onCreate and pick the post-login destination; callingActivity takes
     * precedence when both are set.
     */
    String callingActivity;
    private MyFirebaseMessagingService messagingService = new MyFirebaseMessagingService();
    String callingFragment;

    @BindView(R.id.username_til)
    TextInputLayout userNameTil;

    @BindView(R.id.username_tiet)
    TextInputEditText userNameTiet;

    @BindView(R.id.password_til)
    TextInputLayout passwordTil;

    @BindView(R.id.password_tiet)
    TextInputEditText passwordTiet;

    @BindView(R.id.password_login_btn)
    MaterialButton passwordLoginButton;

    @BindView(R.id.signup_btn)
    MaterialButton signUpBtn;

    @BindView(R.id.mobile_number_tiet)
    TextInputEditText mobileNumberTiet;

    @BindView(R.id.otp_login_btn)
    MaterialButton otpLoginButton;

    //The edittext to enter the code
    @BindView(R.id.otp_pin_view)
    PinView mOtpViewET;

    @BindView(R.id.get_otp_tv)
    TextView getOtpTV;

    @BindView(R.id.resend_otp_tv)
    TextView resendOtpTV;

    @BindView(R.id.otp_timer_tv)
    TextView otpTimerTV;

    @BindView(R.id.custom_progress_bar)
    ProgressBar customProgressBar;

    @BindView(R.id.login_with_otp_ll)
    LinearLayout loginWithOtpLL;

    @BindView(R.id.login_with_password_ll)
    LinearLayout loginWithPasswordLL;

    @BindView(R.id.password_login_rl)
    RelativeLayout passwordLoginRL;

    @BindView(R.id.otp_login_rl)
    RelativeLayout otpLoginRL;

    @BindView(R.id.login_rl)
    RelativeLayout loginRL;

    @BindView(R.id.forgot_password_mobile_tiet)
    TextInputEditText forgotPasswordMobileTiet;

    @BindView(R.id.forgot_password_btn)
    MaterialButton forgotPasswordBtn;

    @BindView(R.id.forgot_password_rl)
    RelativeLayout forgotPasswordRL;

    @BindView(R.id.forgot_password_otp_timer_tv)
    TextView forgotPasswordOtpTimerTV;

    @BindView(R.id.forgot_password_resend_otp_tv)
    TextView forgotPasswordResendOtpTV;

    @BindView(R.id.forgot_password_otp_pin_view)
    PinView forgotPasswordOTPPinView;

    @BindView(R.id.new_password_tiet)
    TextInputEditText newPasswordTiet;

    @BindView(R.id.confirm_password_tiet)
    TextInputEditText confirmPasswordTiet;

    @BindView(R.id.reset_password_rl)
    RelativeLayout resetPasswordRL;

    /**
     * Posts the provider token as {"token": ...}. isFacebook chooses the Facebook or the Google
     * endpoint and is unboxed, so it must be non-null. The reply goes to LoginResponseCallback,
     * not to this activity.
     */
    final void handleSocialLoginResponse(final String token, Boolean isFacebook) {

        JsonObject params = new JsonObject();
        params.addProperty("token", token);

        apiClient = new NetworkController(new LoginResponseCallback(this));
        if (isFacebook)
            apiClient.loginWithFacebook(params);
        else
            apiClient.loginWithGoogle(params);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch below
            // only logs the status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // The ID token is sent only when the account's getEmail() value is present; sign-out on the
            // client runs in either case.
            if (account.getEmail() != null) {
                handleSocialLoginResponse(account.getIdToken(), false);
            }
            // Signing the client out after each attempt makes the next tap start a fresh sign-in
            // instead of reusing the cached account.
            googleSignInClient.signOut();
        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());

        }
    }

    /**
     * Requires currentUser with an auth token. It sends the token and device type "ANDROID"
     * through Retrofit with a Bearer header, and DeviceRegistrationCallback receives the result.
     */
    private void registerDeviceToken(final String deviceToken) {

        JsonObject params = new JsonObject();
        params.addProperty("deviceToken", deviceToken);
        params.addProperty("deviceType", "ANDROID");

        String bearerToken = "Bearer " + currentUser.getAuthToken();
        NetworkController.getRetrofit().create(ApiService.class).addUpdateDeviceToken(bearerToken, params)
                .enqueue(new DeviceRegistrationCallback(this));
    }

    /**
     * Sends the number held in forgotPasswordMobile, so the caller must have set it. The resend
     * path reuses the last value without validating it again.
     */
    private void sendForgotPasswordOtp(){
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("mobileNumber", forgotPasswordMobile);

        apiClient = new NetworkController(new LoginPasswordResetCallback(this));
        apiClient.sendForgotPasswordOtp(params);
    }

    /**
     * Runs asynchronously. If the token task fails it returns silently and no device registration
     * happens. The listener may fire after onSuccessObject has called finish(); it uses only
     * currentUser and the token.
     */
    final void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {

            if (!task.isSuccessful()) {
                return;
            }

            // Get new Instance ID token
            String deviceToken = task.getResult().getToken();
            registerDeviceToken(deviceToken);
            messagingService.saveDeviceToken(deviceToken);
        });
    }

    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(signInIntent, 1000);
    }

    /**
     * Checks run in this order: empty name, then a name containing "@" must be a valid email. Any
     * other name must pass isValidUserName and then isValidMobileNumber, and fails at the first
     * one that rejects it. The password is checked only for emptiness.
     */
    private boolean validateUserNameAndPassword() {

        if (!AppUtils.isNotEmpty(userName)) {
            AppUtils.showFieldError(userNameTil, "Username can't be empty!");
            return false;
        } else if (userName.contains("@")) {
            if (!AppUtils.isValidEmail(userName)) {
                AppUtils.showFieldError(userNameTil, "Invalid email. Please enter valid email!");
                return false;
            }
        } else if (!AppUtils.isValidUserName(userName)) {
            AppUtils.showFieldError(userNameTil, "Invalid username. Please enter valid username!");
            return false;
        } else if (!AppUtils.isValidMobileNumber(userName)) {
            AppUtils.showFieldError(userNameTil, "Invalid mobile number. Please enter valid mobile number!");
            return false;
        }
        if (!AppUtils.isNotEmpty(password)) {
            AppUtils.showFieldError(passwordTil, "Password can't be empty!");
            return false;
        }
        return true;
    }

    private boolean validateMobileNumber() {

        // Validates the view's current text rather than the mobileNumber field. requireNonNull
        // throws if the view returns null text.
        if (!AppUtils.isNotEmpty(Objects.requireNonNull(mobileNumberTiet.getText()).toString())) {
            AppUtils.showFieldError(mobileNumberTiet, "Please enter mobile number!");
            return false;
        } else if (!AppUtils.isValidMobileNumber(mobileNumberTiet.getText().toString())) {
            AppUtils.showFieldError(mobileNumberTiet, "Please enter valid mobile number!");
            return false;
        }
        return true;
    }

    private void registerNetworkReceiver() {
        // Below API 16 the receiver is never registered; unregisterNetworkReceiver copes with
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    private void sendOtp() {

        if (!validateMobileNumber()) {
            return;
        }
        AppUtils.hideKeyboard(this);
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        // The validated text and mobileNumber match because both callers copy the view text into
        // mobileNumber just before calling this method.
        params.addProperty("phoneNumber", mobileNumber);

        apiClient = new NetworkController(new OtpSendResponseCallback(this));
        apiClient.requestOtpForLogin(params);
    }

    /**
     * Cancelling any running timer first keeps a single countdown. 60 * 1000 ms with a 1000 ms
     * tick gives about 60 ticks, and the resend link stays hidden while the timer is shown.
     */
    final void startForgotPasswordOtpTimer() {

        if (forgotPasswordCountDownTimer != null) {
            forgotPasswordCountDownTimer.cancel();
        }
        forgotPasswordOtpTimerTV.setVisibility(View.VISIBLE);
        if (forgotPasswordResendOtpTV.getVisibility() == View.VISIBLE) {
            forgotPasswordResendOtpTV.setVisibility(View.INVISIBLE);
        }
        forgotPasswordCountDownTimer = new com.ixvitia.bms_customer.activity.ForgotPasswordCountDownTimer(this, 60 * 1000, 1000).start();
    }

    /**
     * Same scheme as the forgot-password timer, applied to the login OTP views.
     */
    final void startOtpTimer() {

        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
        otpTimerTV.setVisibility(View.VISIBLE);
        if (resendOtpTV.getVisibility() == View.VISIBLE) {
            resendOtpTV.setVisibility(View.INVISIBLE);
        }
        otpCountDownTimer = new com.ixvitia.bms_customer.activity.OtpResendCountDownTimer(this, 60 * 1000, 1000).start();
    }

    /**
     * Checks emptiness first and then the number format, showing the error on the forgot-password
     * field.
     */
    private boolean validateForgotPasswordMobile() {

        if (!AppUtils.isNotEmpty(forgotPasswordMobile)) {
            AppUtils.showFieldError(forgotPasswordMobileTiet, "Mobile number can't be empty!");
            return false;
        } else if (!AppUtils.isValidMobileNumber(forgotPasswordMobile)) {
            AppUtils.showFieldError(forgotPasswordMobileTiet, "Invalid mobile number. Please enter valid mobile number!");
            return false;
        }
        return true;
    }

    /**
     * Checks run in this order: new password, confirm password, equality, OTP present, OTP length.
     * For example, "123" fails the length check. Errors appear as messages, not as field errors.
     */
    private boolean validateResetPasswordFields() {

        if (!AppUtils.isNotEmpty(newPassword)) {
            AppUtils.showMessage(this, "Password can't be empty!");
            return false;
        } else if (!AppUtils.isNotEmpty(confirmPassword)) {
            AppUtils.showMessage(this, "Confirm password can't be empty!");
            return false;
        } else if (!confirmPassword.equals(newPassword)) {
            AppUtils.showMessage(this, "Password don't match. Please enter confirm password same as password!");
            return false;
        }
        if (!AppUtils.isNotEmpty(otp)) {
            AppUtils.showMessage(this, "Please enter OTP!");
            return false;
        } else if (otp.length() < 4) {
            AppUtils.showMessage(this, "Please enter valid OTP!");
            return false;
        }
        return true;
    }

    @Override
    public void onFailure(String error) {
        // Re-enables whichever login button is showing, since passwordLoginAction and
        // verifyOTPAndLoginAction disable it before the request.
        if (passwordLoginButton.getVisibility() == View.VISIBLE) {
            passwordLoginButton.setEnabled(true);
        }
        if(otpLoginButton.getVisibility() == View.VISIBLE){
            otpLoginButton.setEnabled(true);
        }
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Failure");
        AppUtils.showMessage(this, error);
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        Gson gson = new Gson();

        // A body with a "message" key is an error reply; it is handled as a failure, so the
        // login button is enabled again.
        if (response.has("message")) {
            ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            onFailure(errorResponse.getMessage());
        } else {
            // Reached for password and OTP login replies, because those are the requests that pass
            // this activity as the callback.
            currentUser = gson.fromJson(response.toString(), LoginResponse.class);
            // Accounts whose role is not "CUSTOMER" are rejected before anything is saved to the
            // session; the screen stays open for another try.
            if(!currentUser.getRole().equals("CUSTOMER")){
                onFailure("You don't have permission to use this App.");
                return;
            }
            // Safe to start before the session writes, because the token listener needs only
            // currentUser, which was set above.
            fetchFirebaseToken();
            SessionManager.getInstance().putString("authToken", currentUser.getAuthToken());
            SessionManager.getInstance().putString("name", currentUser.getName());
            SessionManager.getInstance().putString("email", currentUser.getEmail());
            SessionManager.getInstance().putString("mobileNumber", currentUser.getPhoneNumber());
            SessionManager.getInstance().putString("imageUrl", currentUser.getImageUrl());
            if (callingActivity != null) {
                Intent intent;
                // "Registration" opens the dashboard if a city is already stored and city
                // selection otherwise. The order and subscription callers get RESULT_OK with the
                // original intent, and "Logout" always opens city selection. Any other value
                // starts nothing and only finishes.
                switch (callingActivity) {
                    case "Registration":
                        if (SessionManager.getInstance().getString("cityName", null) != null) {
                            intent = new Intent(this, DashboardActivity.class);
                        } else {
                            intent = new Intent(this, SelectedCityActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case "OrderService":
                    case "AMC":
                    case "AMC Subscribed":
                    case "Audit":
                    case "Audit Subscribed":
                        setResult(Activity.RESULT_OK, getIntent());
                        break;
                    case "Logout":
                        intent = new Intent(this, SelectedCityActivity.class);
                        startActivity(intent);
                        break;
                }
            } else if (callingFragment != null) {
                Intent fragmentIntent;
                // Returns RESULT_OK with "redirect_fragment" set to the caller's name. An
                // unrecognised name sets no result before finish.
                switch (callingFragment) {
                    case "MyDevices":
                        fragmentIntent = new Intent();
                        fragmentIntent.putExtra("redirect_fragment", "MyDevices");
                        setResult(Activity.RESULT_OK, fragmentIntent);
                        break;
                    case "MyBookings":
                        fragmentIntent = new Intent();
                        fragmentIntent.putExtra("redirect_fragment", "MyBookings");
                        setResult(Activity.RESULT_OK, fragmentIntent);
                        break;
                    case "Profile":
                        fragmentIntent = new Intent();
                        fragmentIntent.putExtra("redirect_fragment", "Profile");
                        setResult(Activity.RESULT_OK, fragmentIntent);
                        break;
                    case "Home":
                        fragmentIntent = new Intent();
                        fragmentIntent.putExtra("redirect_fragment", "Home");
                        setResult(Activity.RESULT_OK, fragmentIntent);
                        break;
                }
            } else {
                Intent intent;
                // The default path chooses dashboard or city selection by whether "cityName" is in
                // the session.
                if (SessionManager.getInstance().getString("cityName", null) != null) {
                    intent = new Intent(this, DashboardActivity.class);
                } else {
                    intent = new Intent(this, SelectedCityActivity.class);
                }
                startActivity(intent);
            }
            // Every customer login ends here, so the disabled login button never needs re-enabling
            // on success.
            finish();
        }
    }

    /**
     * Re-enables the button that viewForgotPasswordAction disabled and clears the entered number.
     */
    public void backToLoginAction() {
        forgotPasswordBtn.setEnabled(true);
        forgotPasswordMobileTiet.setText("");
        forgotPasswordRL.setVisibility(View.GONE);
        loginRL.setVisibility(View.VISIBLE);
    }

    /**
     * Locks the PIN view until a new OTP is requested and shows "get OTP" again. The running
     * countdown is not cancelled here.
     */
    public void changeMobileNumberAction() {
        mOtpViewET.setEnabled(false);
        mOtpViewET.setText("");
        mobileNumberTiet.setEnabled(true);
        mobileNumberTiet.requestFocus();
        getOtpTV.setVisibility(View.VISIBLE);
        resendOtpTV.setVisibility(View.GONE);
        otpTimerTV.setVisibility(View.GONE);
    }

    /**
     * Returns from the reset panel to number entry and clears the password and OTP inputs.
     */
    public void forgotPasswordChangeMobileNumberAction() {
        forgotPasswordRL.setVisibility(View.VISIBLE);
        resetPasswordRL.setVisibility(View.GONE);
        newPasswordTiet.setText("");
        confirmPasswordTiet.setText("");
        forgotPasswordOTPPinView.setText("");
    }

    /**
     * Resends to the number from the earlier send step without validating it again.
     */
    public void forgotPasswordReSendOtpAction() {
        forgotPasswordResendOtpTV.setEnabled(false);
        forgotPasswordOTPPinView.setText("");
        sendForgotPasswordOtp();
    }

    public void forgotPasswordSendOtpAction() {
        forgotPasswordMobile = Objects.requireNonNull(forgotPasswordMobileTiet.getText()).toString();
        if (!validateForgotPasswordMobile()) {
            return;
        }
        sendForgotPasswordOtp();
    }

    protected void unregisterNetworkReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, such as below API 16; the exception is only printed.
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The network check comes before sendOtp, and sendOtp then validates the number.
     */
    public void getOtpAction() {
        mobileNumber = Objects.requireNonNull(mobileNumberTiet.getText()).toString();
        networkAvailable = AppUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            sendOtp();
        } else {
            AppUtils.showMessage(this, "Please check your internet connection and try again!");
        }
    }

    public void loginWithFb() {
        // The result arrives through onActivityResult into facebookCallbackManager and then to
        // LoginFacebookCallback, which is registered in onCreate.
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_photos", "email", "public_profile", "user_posts"));
    }

    public void loginWithGoogle() {
        startGoogleSignIn();
    }

    public void loginWithOTPView() {
        // INVISIBLE keeps the password views' layout space while GONE removes the link. Button
        // visibility matters because onFailure uses it to decide which button to re-enable.
        loginWithOtpLL.setVisibility(View.GONE);
        passwordLoginRL.setVisibility(View.INVISIBLE);
        passwordLoginButton.setVisibility(View.INVISIBLE);
        loginWithPasswordLL.setVisibility(View.VISIBLE);
        otpLoginButton.setVisibility(View.VISIBLE);
        otpLoginRL.setVisibility(View.VISIBLE);
    }

    public void loginWithpasswordView() {
        loginWithPasswordLL.setVisibility(View.GONE);
        otpLoginButton.setVisibility(View.INVISIBLE);
        otpLoginRL.setVisibility(View.INVISIBLE);
        loginWithOtpLL.setVisibility(View.VISIBLE);
        passwordLoginRL.setVisibility(View.VISIBLE);
        passwordLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1000 is the Google sign-in intent
        if (requestCode == 1000) {
            Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }

        /* Facebook sign in */
        if (this.facebookCallbackManager != null) {
            this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity clears the activities below in this task, so back leads to the dashboard
        // and not to earlier screens.
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before anything below touches them, and the Facebook SDK is
        // initialised before LoginManager is used.
        ButterKnife.bind(this);
        com.facebook.FacebookSdk.sdkInitialize(this);
        callingActivity = getIntent().getStringExtra("calling-activity");
        callingFragment = getIntent().getStringExtra("calling-fragment");
        // The receiver shows a no-internet dialog only on disconnection, not when the connection
        // returns.
        networkReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(this);
            }
        });
        registerNetworkReceiver();
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE
        };
        // Permissions are requested only when at least one of them is missing.
        if (!SessionManager.hasPermissions(this, permissions)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }

        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The ID token, requested with the web client id, is what handleSocialLoginResponse sends.
        // requestEmail provides the email that handleGoogleSignInResult checks before sending it.
        optionsBuilder.requestIdToken(getResources().getString(R.string.Google_web_server_client_id));
        optionsBuilder.requestEmail();
        GoogleSignInOptions gso = optionsBuilder.build();
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, gso);

        /* Facebook sign in */
        this.facebookCallbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance().registerCallback(facebookCallbackManager, new LoginFacebookCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver and cancelling both timers stops callbacks into views of a
        // destroyed activity.
        unregisterNetworkReceiver();
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
        if (forgotPasswordCountDownTimer != null) {
            forgotPasswordCountDownTimer.cancel();
        }
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    public void passwordLoginAction() {
        userName = Objects.requireNonNull(userNameTiet.getText()).toString();
        password = Objects.requireNonNull(passwordTiet.getText()).toString();
        if (!validateUserNameAndPassword()) {
            return;
        }
        // Disabling the button blocks repeat submits until onFailure re-enables it or a successful
        // login finishes the activity.
        passwordLoginButton.setEnabled(false);
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("userName", userName);
        params.addProperty("password", password);

        // This activity is the callback, so the reply lands in onSuccessObject or onFailure here.
        apiClient = new NetworkController(this);
        apiClient.login(params);
    }

    public void resendOtpAction() {
        // Same flow as getOtpAction; the new OTP goes to the number currently in the field.
        mobileNumber = Objects.requireNonNull(mobileNumberTiet.getText()).toString();
        networkAvailable = AppUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            sendOtp();
        } else {
            AppUtils.showMessage(this, "Please check your internet connection and try again!");
        }
    }

    public void resetPasswordAction() {
        newPassword = Objects.requireNonNull(newPasswordTiet.getText()).toString();
        confirmPassword = Objects.requireNonNull(confirmPasswordTiet.getText()).toString();
        otp = Objects.requireNonNull(forgotPasswordOTPPinView.getText()).toString();
        if (!validateResetPasswordFields()) {
            return;
        }
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        // Uses the number from the forgot-password send step together with the entered password
        // and OTP.
        params.addProperty("mobileNumber", forgotPasswordMobile);
        params.addProperty("newPassword", newPassword);
        params.addProperty("otp", otp);
        apiClient = new NetworkController(new PasswordResetResponseCallback(this));
        apiClient.resetPassword(params);
    }

    public void toRegisterAction() {
        // Disabled so a second tap cannot start another registration screen before finish takes
        // effect.
        signUpBtn.setEnabled(false);
        Intent intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
        finish();
    }

    public void verifyOTPAndLoginAction() {
        password = Objects.requireNonNull(passwordTiet.getText()).toString();
        AppUtils.hideKeyboard(this);
        String otp = Objects.requireNonNull(mOtpViewET.getText()).toString();
        // These checks are not chained, so an empty OTP shows both messages. Only exactly four
        // characters sends the request; longer input sends nothing and shows no message.
        if (otp.length() < 1) {
            AppUtils.showMessage(this, "Please enter OTP!");
        }
        if (otp.length() < 4) {
            AppUtils.showMessage(this, "Invalid OTP...\nPlease enter valid OTP!");
        }
        if (otp.length() == 4) {
            otpLoginButton.setEnabled(false);
            JsonObject params = new JsonObject();
            // Uses mobileNumber from the last OTP request, not the field's current text. No
            // progress bar is shown for this request.
            params.addProperty("phoneNumber", mobileNumber);
            params.addProperty("otp", otp);
            apiClient = new NetworkController(this);
            apiClient.verifyOtpForLogin(params);
        }
    }

    public void viewForgotPasswordAction() {
        // Disabled until backToLoginAction re-enables it, so the panel cannot be opened twice.
        forgotPasswordBtn.setEnabled(false);
        loginRL.setVisibility(View.GONE);
        forgotPasswordRL.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(this);
    }
}
