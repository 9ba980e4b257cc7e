/*
 * WebView client for the radio screen that turns the radio helper off once a page finishes loading
 * at a URL other than the screen's recorded pageUrl. The change is posted to the activity's UI
 * thread.
 */
package com.paytm.pgsdk.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageFinishedClient extends WebViewClient {
    final RadioScreen screen;

    PageFinishedClient(RadioScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A null or empty pageUrl never triggers the hide; with pageUrl "a", a finished url "b"
        // hides the helper, while "a" leaves it.
        if (!TextUtils.isEmpty(this.screen.pageUrl) && !url.equals(this.screen.pageUrl)) {
            this.screen.activity.runOnUiThread(new RadioDisableTask(this));
        }
        super.onPageFinished(view, url);
    }
}
