/*
 * Posted to the UI thread after the enable request gets a reply; it runs checkSmsPermission on the
 * assist that the request carried.
 */
package com.paytm.pgsdk.assist;

class PermissionCheckRunnable implements Runnable {
    final AssistEnableRunnable task;

    PermissionCheckRunnable(AssistEnableRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.assist.checkSmsPermission();
    }
}
