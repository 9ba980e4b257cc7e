/*
 * Watches page loads in the payment WebView, logs them, and forwards start, finish and SSL-error
 * events to a registered WebViewCallback and to the PaymentFragment held by the PaytmAssist
 * singleton. When the merchant callback URL or a CAS response page finishes, it runs script that
 * passes the page's response field to HTMLOUT.processResponse. Each finish also arms a 200 ms
 * Timer whose task tells the fragment the page loaded, and the next page start cancels it.
 */
package com.paytm.pgsdk.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.paytm.pgsdk.CallbackBridge;
import com.paytm.pgsdk.SdkConfig;
import com.paytm.pgsdk.SdkLogger;
import com.paytm.pgsdk.assist.PaytmAssist;
import com.paytm.pgsdk.listener.WebViewCallback;
import com.paytm.pgsdk.ui.PaymentFragment;

import java.io.Serializable;
import java.util.Timer;

public class CustomWebViewClient extends WebViewClient implements Serializable {
    /**
     * Static, so it holds the creation time of the most recently built client across all
     * instances.
     */
    public static long startTime;

    Activity activity;
    PaymentFragment fragment;
    private WebViewCallback listener;
    private Timer timer;

    public CustomWebViewClient(Activity activity) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
    }

    public void registerListener(WebViewCallback listener) {
        Log.d("webassist", "registering webclient listner" + listener.getClass().getCanonicalName());
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Log.d("webassist", "Loaded page - " + url);
        // Taken from the singleton at each finish. onPageStarted uses this cached value, so it is
        // null until the first page has finished.
        this.fragment = PaytmAssist.getInstance().getFragment();
        // Case-insensitive prefix match against the CALLBACK_URL request parameter, so a URL with
        // extra path or query still matches.
        if (url.toLowerCase().startsWith(SdkConfig.getInstance().request.getParams().get("CALLBACK_URL").toLowerCase())) {
            SdkLogger.log("Merchant specific Callback Url is finished loading. Extract data now. ");
            WebView webViewinstance = PaytmAssist.getInstance().getWebView();
            // The WebView registered with PaytmAssist must be a CallbackBridge, or this cast
            // throws.
            CallbackBridge.ResponseInterface inObject = ((CallbackBridge) webViewinstance).new ResponseInterface();
            webView.addJavascriptInterface(inObject, "HTMLOUT");
            webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
        } else if (url.endsWith("/CAS/Response")) {
            SdkLogger.log("CAS Callback Url is finished loading. Extract data now. ");
            // No HTMLOUT interface is added here; the script uses whatever was registered on this
            // WebView before.
            webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
        }
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        // Example: if a page finishes at 0 ms and a new page starts at 150 ms, the start cancels
        // this timer, so onPageLoaded never fires for the first page.
        this.timer = new Timer();
        this.timer.schedule(new PageFinishTimerTask(this, webView, url), 200);
        try {
            // Any exception here, such as from a null activity, is swallowed.
            activity.runOnUiThread(new PageFinishedRunnable(this));
        } catch (Exception ex) {
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("webassist", "shouldInterceptRequest" + request.getUrl().toString());
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("webassist", "shouldOverrideUrlLoading" + request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("webassist", "on page started- " + url);
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
        if (this.fragment != null) {
            this.fragment.onPageStarted(view, url);
            try {
               this.fragment.getActivity().runOnUiThread(new PageStartedRunnable(this));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The listener sees the error first, and then any given handler is cancelled, so this client
     * itself never proceeds past an SSL error.
     */
    @Override
    public synchronized void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("webassist", "onReceivedSslError" + view.getUrl());
        if (listener != null) {
            listener.onSslError(view, handler, error);
        }
        if (handler != null) {
            handler.cancel();
        }
    }


}
