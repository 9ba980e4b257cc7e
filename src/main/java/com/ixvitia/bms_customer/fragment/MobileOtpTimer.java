/*
 * Counts down for ProfileFragment's mobile verification and writes the time left into
 * verifyMobileTimerTV on each tick. When the count ends and that label is still shown, it hides
 * the label and shows and enables resendMobileOtpTV.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class MobileOtpTimer extends CountDownTimer {
    final ProfileFragment profileFragment;

    MobileOtpTimer(ProfileFragment profileFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.profileFragment = profileFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are each taken modulo 60, so 125000 ms shows "02 : 05".
        String hms = String.format(Locale.getDefault(), "%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
        profileFragment.verifyMobileTimerTV.setText(hms);
    }

    @Override
    public void onFinish() {
        if (profileFragment.verifyMobileTimerTV.getVisibility() == View.VISIBLE) {
            profileFragment.verifyMobileTimerTV.setVisibility(View.INVISIBLE);
            profileFragment.resendMobileOtpTV.setVisibility(View.VISIBLE);
            profileFragment.resendMobileOtpTV.setEnabled(true);
        }
    }
}
