/*
 * Runs on the Timer's background thread and only posts the given runnable to the handler, so the
 * banner work executes on the handler's thread.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Handler;

import java.util.TimerTask;

class HomeBannerTask extends TimerTask {
  final HomeFragment homeFragment;

  final Handler handler;

  final Runnable runnable;

  HomeBannerTask(HomeFragment homeFragment, Handler handler, Runnable runnable) {
    this.homeFragment = homeFragment;
    this.handler = handler;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    handler.post(runnable);
  }
}
