/*
 * Counts down the forgot-password OTP wait, showing the remaining minutes and seconds in the
 * activity's timer text. When the countdown runs out it replaces the timer with an enabled resend
 * link.
 */
package com.ixvitia.bms_customer.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ForgotPasswordCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    ForgotPasswordCountDownTimer(LoginActivity callbackListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = callbackListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick shows two-digit minutes and seconds: 95000 ms gives 1 minute and 95 % 60 = 35
        // seconds, shown as "01 : 35".
        String text = String.format(Locale.getDefault(), "%02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

        activity.forgotPasswordOtpTimerTV.setText(text);
    }

    @Override
    public void onFinish() {
        // The swap happens only while the timer text is still visible; if it was hidden earlier,
        // the views stay as they are.
        if (activity.forgotPasswordOtpTimerTV.getVisibility() == View.VISIBLE) {
            activity.forgotPasswordOtpTimerTV.setVisibility(View.INVISIBLE);
            activity.forgotPasswordResendOtpTV.setVisibility(View.VISIBLE);
            activity.forgotPasswordResendOtpTV.setEnabled(true);
        }
    }
}
