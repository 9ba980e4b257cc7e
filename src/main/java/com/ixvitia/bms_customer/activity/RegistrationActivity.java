/*
 * Runs the sign-up screen. It reads the five form fields when the sign-up button is pressed and
 * checks them in a fixed order. If they pass, it posts them as a JSON body through
 * NetworkController, and the reply comes back through this activity's ApiCallback methods. A
 * successful reply leads to the login screen if a city is already stored in SessionManager, or to
 * city selection if not. A connectivity receiver is registered in onCreate and removed in
 * onDestroy, and it shows a dialog whenever the connection drops.
 */
package com.ixvitia.bms_customer.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import app.api.ApiCallback;
import app.model.ErrorResponse;
import app.receiver.ConnectivityReceiver;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements ApiCallback {

    private static final String TAG = RegistrationActivity.class.getName();

    /**
     * Views are package-private so that RegistrationActivity_ViewBinding, in the same package, can
     * assign them during ButterKnife.bind.
     */
    TextInputLayout fullNameTil;
    TextInputEditText fullNameTiet;

    TextInputLayout phoneNumberTil;
    TextInputEditText phoneNumberTiet;

    TextInputLayout emailTil;
    TextInputEditText emailTiet;

    TextInputLayout passwordTil;
    TextInputEditText passwordTiet;

    TextInputLayout cnfPasswordTil;
    TextInputEditText cnfPasswordTiet;

    MaterialButton signUpBtn;

    ProgressBar customProgressBar;

    SwitchCompat customerTypeSwitchCompact;

    TextView accTypeCustomerTV;
    TextView accTypeCorporateTV;

    /**
     * These hold a snapshot of the form taken by registrationAction; validateInputs and the
     * request body read these copies, not the live views.
     */
    private String fullName;
    private String phoneNumber;
    private String email;
    private String password;
    private String confirmPassword;
    /**
     * Holds either "DOMESTIC" or "CORPORATE" and is sent as the "type" property of the
     * registration request.
     */
    private String accountType;

    private BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binding must run before initTextWatchers, which dereferences the bound input layouts and
        // would throw on unbound nulls.
        ButterKnife.bind(this);
        // Only a lost connection is acted on; regaining it does nothing.
        networkReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(RegistrationActivity.this);
            }
        });
        registerNetworkReceiver();
        initTextWatchers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered even if registration was skipped on old platform versions;
        // the resulting IllegalArgumentException is caught in unregisterNetworkReceiver.
        unregisterNetworkReceiver();
    }

    private void initTextWatchers() {
        // Sets the default account type, so a submit made without touching the switch sends
        // "DOMESTIC".
        accountType = "DOMESTIC";
        // requireNonNull fails fast with a NullPointerException if a layout has no inner edit
        // text.
        Objects.requireNonNull(fullNameTil.getEditText()).addTextChangedListener(new FullNameTextWatcher(this));
        Objects.requireNonNull(emailTil.getEditText()).addTextChangedListener(new EmailTextWatcher(this));
        Objects.requireNonNull(phoneNumberTil.getEditText()).addTextChangedListener(new PhoneTextWatcher(this));
        Objects.requireNonNull(passwordTil.getEditText()).addTextChangedListener(new PasswordTextWatcher(this));
        Objects.requireNonNull(cnfPasswordTil.getEditText()).addTextChangedListener(new ConfirmPasswordTextWatcher(this));
    }

    /**
     * Invoked by the sign-up button's click listener. The button is disabled and the progress bar
     * shown only once validation passes; onFailure re-enables the button.
     */
    public void registrationAction() {
        fullName = Objects.requireNonNull(fullNameTiet.getText()).toString();
        phoneNumber = Objects.requireNonNull(phoneNumberTiet.getText()).toString();
        email = Objects.requireNonNull(emailTiet.getText()).toString();
        password = Objects.requireNonNull(passwordTiet.getText()).toString();
        confirmPassword = Objects.requireNonNull(cnfPasswordTiet.getText()).toString();
        if (validateInputs()) {
            signUpBtn.setEnabled(false);
            customProgressBar.setVisibility(View.VISIBLE);
            JsonObject params = new JsonObject();
            params.addProperty("name", fullName);
            params.addProperty("emailAddress", email);
            params.addProperty("phoneNumber", phoneNumber);
            params.addProperty("password", password);
            params.addProperty("type", accountType);
            // The controller receives this activity, which implements ApiCallback, for the reply
            // to the register request.
            new NetworkController(this).register(params);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time. For example, an empty name together with a bad email shows only the name error.
     * The method returns true only when every check passes.
     */
    private boolean validateInputs() {
        if (!AppUtils.isNotEmpty(fullName)) {
            fullNameTil.setErrorEnabled(true);
            AppUtils.showFieldError(fullNameTil, "Name can't be empty!");
            return false;
        } else if (!AppUtils.isNotEmpty(email)) {
            emailTil.setErrorEnabled(true);
            AppUtils.showFieldError(emailTil, "Email address can't be empty!");
            return false;
        } else if (!AppUtils.isValidEmail(email)) {
            emailTil.setErrorEnabled(true);
            AppUtils.showFieldError(emailTil, "Invalid email. Please enter valid email!");
            return false;
        } else if (!AppUtils.isNotEmpty(phoneNumber)) {
            phoneNumberTil.setErrorEnabled(true);
            AppUtils.showFieldError(phoneNumberTil, "Phone number can't be empty!");
            return false;
        } else if (!AppUtils.isValidMobileNumber(phoneNumber)) {
            phoneNumberTil.setErrorEnabled(true);
            AppUtils.showFieldError(phoneNumberTil, "Invalid phone number. Please enter valid phone number!");
            return false;
        } else if (!AppUtils.isNotEmpty(password)) {
            passwordTil.setErrorEnabled(true);
            AppUtils.showFieldError(passwordTil, "Password can't be empty!");
            return false;
        } else if (!AppUtils.isNotEmpty(confirmPassword)) {
            cnfPasswordTil.setErrorEnabled(true);
            AppUtils.showFieldError(cnfPasswordTil, "Confirm password can't be empty!");
            return false;
        } else if (!confirmPassword.equals(password)) {
            cnfPasswordTil.setErrorEnabled(true);
            AppUtils.showFieldError(cnfPasswordTil, "Password and Confirm password don't match. Please enter same password!");
            return false;
        }
        return true;
    }

    /**
     * Passes "Registration" as the "calling-activity" extra and finishes this screen, so going
     * back from login does not return to the sign-up form.
     */
    public void gotLoginPageAction() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("calling-activity", "Registration");
        startActivity(intent);
        finish();
    }

    /**
     * Checked means corporate. Calling setChecked with the state the switch already has does not
     * fire the change listener again, so this does not recurse.
     */
    public void customerTypeChangeAction(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            accountType = "CORPORATE";
            accTypeCustomerTV.setTextColor(getResources().getColor(R.color.grey));
            accTypeCorporateTV.setTextColor(getResources().getColor(R.color.hyperlink_blue));
            customerTypeSwitchCompact.setChecked(true);
        } else {
            accountType = "DOMESTIC";
            accTypeCorporateTV.setTextColor(getResources().getColor(R.color.grey));
            accTypeCustomerTV.setTextColor(getResources().getColor(R.color.hyperlink_blue));
            customerTypeSwitchCompact.setChecked(false);
        }
    }

    private void registerNetworkReceiver() {
        // On platforms older than API 16 no receiver is registered, and no disconnection dialog
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Going back always opens the dashboard. finishAffinity then closes this activity and the
        // ones below it in the task.
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        Gson gson = new Gson();
        // A response with a "message" key is a server error, handled as a failure so that sign-up
        // can be tried again. A body without it counts as a successful registration.
        if (response.has("message")) {
            // The error body is parsed with Gson and sent through onFailure, which re-enables the
            // sign-up button and shows the server's message.
            ErrorResponse errorData = gson.fromJson(response.toString(), ErrorResponse.class);
            onFailure(errorData.getMessage());
        } else {
            SessionManager sharedPreferences = SessionManager.getInstance();
            String cityName = sharedPreferences.getString("cityName", null);
            // A stored city name decides the next screen: if present, go to login; if absent
            // (null), choose a city first.
            if (cityName != null) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SelectedCityActivity.class);
                startActivity(intent);
            }
            // The toast is shown before finish, so it stays visible over the next screen.
            AppUtils.showMessage(this, "You have successfully registered!");
            finish();
        }
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");
    }

    @Override
    public void onFailure(String msg) {
        customProgressBar.setVisibility(View.GONE);
        signUpBtn.setEnabled(true);
        Log.i(TAG, "Failure");
        AppUtils.showMessage(this, msg);
    }
}
