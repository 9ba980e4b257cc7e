/*
 * Receives the SSL error, page finished and page started events that CustomWebViewClient forwards
 * from its WebView.
 */
package com.paytm.pgsdk.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebViewCallback {


    void onSslError(WebView view, SslErrorHandler handler, SslError error);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);
}
