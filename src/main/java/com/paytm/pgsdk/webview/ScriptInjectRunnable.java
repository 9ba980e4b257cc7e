package com.paytm.pgsdk.webview;

import com.paytm.pgsdk.assist.PaytmAssist;
import com.paytm.pgsdk.ui.PaymentFragment;

// Tells the assist fragment on the UI thread that a page has finished loading
class ScriptInjectRunnable implements Runnable {
    final PageFinishTimerTask task;

    ScriptInjectRunnable(PageFinishTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Checks the cached fragment, but re-reads the singleton's current one, which must also be
        // non-null. The third argument is always empty.
        if (task.client.fragment != null) {
            PaymentFragment fragment = PaytmAssist.getInstance().getFragment();
            fragment.onPageLoaded(task.webView, task.url, "");
        }
    }
}
