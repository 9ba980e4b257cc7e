// Stand-in for the Paytm payment SDK's assist fragment (plain: it holds the views that the SDK's
// helpers switch and shows or hides them; no payment page is loaded here).
package com.paytm.pgsdk.ui;

import android.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.paytm.pgsdk.webview.CustomWebViewClient;

public class PaymentFragment extends Fragment {
    public View detailView;
    public View detailHeader;
    public View summaryView;
    public View backgroundLayout;
    public View defaultView;
    public View loaderView;
    public View messageIcon;
    public TextView messageView;
    CustomWebViewClient webClient;
    Integer containerId;
    WebView webView;

    public static PaymentFragment newInstance(CustomWebViewClient webClient, Integer containerId, WebView webView) {
        PaymentFragment fragment = new PaymentFragment();
        fragment.webClient = webClient;
        fragment.containerId = containerId;
        fragment.webView = webView;
        return fragment;
    }

    public void updateViewState(String text, int state) {
        getActivity().runOnUiThread(new ViewStateUpdater(this, state, text));
    }

    public void toggleView(int viewId, Boolean show) {
        getActivity().findViewById(viewId).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void handleBroadcast() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onPageStarted(WebView view, String url) {
    }

    public void onPageLoaded(WebView view, String url, String script) {
    }
}
