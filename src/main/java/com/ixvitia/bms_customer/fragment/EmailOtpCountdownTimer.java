/*
 * Counts down a wait on a ProfileFragment: each tick writes the remaining time into its timer
 * text, and the finish swaps that text for an enabled resend view.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class EmailOtpCountdownTimer extends CountDownTimer {
   final ProfileFragment fragment;

   EmailOtpCountdownTimer(ProfileFragment fragment, long totalTime, long interval) {
      super(totalTime, interval);
      this.fragment = fragment;
   }

   @Override
   public void onFinish() {
      // Acts only while the timer is visible; INVISIBLE keeps its space in the layout.
      if (fragment.verifyEmailTimerTV.getVisibility() == View.VISIBLE) {
         fragment.verifyEmailTimerTV.setVisibility(View.INVISIBLE);
         fragment.resendEmailOtpTV.setVisibility(View.VISIBLE);
         fragment.resendEmailOtpTV.setEnabled(true);
      }
   }

   @Override
   public void onTick(long millis) {
      // Example: 125000 ms gives "02 : 05". Whole hours are dropped, so 3725000 ms also shows "02
      // : 05".
      String hms = String.format(Locale.getDefault(), "%02d : %02d"
              , TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
              , TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1));
      fragment.verifyEmailTimerTV.setText(hms);
   }
}
