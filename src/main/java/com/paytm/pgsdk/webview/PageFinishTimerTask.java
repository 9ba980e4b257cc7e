package com.paytm.pgsdk.webview;

import android.webkit.WebView;

import java.util.TimerTask;

// Scheduled after a page finishes; hands the finished page over to the UI thread
class PageFinishTimerTask extends TimerTask {
    final CustomWebViewClient client;
    final WebView webView;
    final String url;

    PageFinishTimerTask(CustomWebViewClient client, WebView webView, String url) {
        this.client = client;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        // Runs on the timer thread, so fragment work is posted to the UI thread. Skipped while no
        // fragment is cached.
        if (client.fragment != null) {
            client.activity.runOnUiThread(new ScriptInjectRunnable(this));
        }
    }
}
