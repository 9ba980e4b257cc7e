/*
 * Counts down the login OTP wait in the activity's timer text and shows the resend link when the
 * time runs out.
 */
package com.ixvitia.bms_customer.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class OtpResendCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    OtpResendCountDownTimer(LoginActivity callbackListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = callbackListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes are taken modulo 60 as well, so 59000 ms shows "00 : 59".
        String text = String.format(Locale.getDefault(), "%02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

        activity.otpTimerTV.setText(text);
    }

    @Override
    public void onFinish() {
        // Only visibility changes here; unlike the forgot-password timer, the resend link's
        // enabled state is not touched.
        if (activity.otpTimerTV.getVisibility() == View.VISIBLE) {
            activity.otpTimerTV.setVisibility(View.INVISIBLE);
            activity.resendOtpTV.setVisibility(View.VISIBLE);
        }
    }
}
