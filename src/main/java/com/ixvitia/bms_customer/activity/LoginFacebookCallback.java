/*
 * Passes the access token string of a successful Facebook login to the login activity, with true
 * as the second argument. Cancelled and failed logins are ignored and leave the login screen as it
 * was.
 */
package com.ixvitia.bms_customer.activity;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class LoginFacebookCallback implements FacebookCallback<LoginResult> {
    LoginFacebookCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        Log.i("loginResult", "Facebook login succeeded");
        activity.handleSocialLoginResponse(result.getAccessToken().getToken(), true);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }

    final LoginActivity activity;
}
