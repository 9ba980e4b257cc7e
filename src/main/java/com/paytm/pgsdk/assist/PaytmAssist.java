/*
 * Singleton that wires SMS-assisted payment into a host activity and its WebView. init must come
 * first: it stores the activity, WebView, container id, merchant data and static flags, exposes
 * sendEvent to page script and builds the web client. startAssist then sends the enable request
 * off the main thread. On a reply, checkSmsPermission runs on the UI thread and either starts the
 * loader service and attaches the PaymentFragment, or only records in SettingsStore that assist is
 * off.
 */
package com.paytm.pgsdk.assist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.paytm.pgsdk.easypay.utils.EasypayLoaderService;
import com.paytm.pgsdk.ui.MerchantConfig;
import com.paytm.pgsdk.ui.PaymentFragment;
import com.paytm.pgsdk.ui.SettingsStore;
import com.paytm.pgsdk.webview.CustomWebViewClient;

public class PaytmAssist implements EasypayLoaderService.LoaderListener {


    private static Context appContext;
    private static PaytmAssist instance;
    /**
     * These static flags are shared by the singleton and replaced by each init call; both stay
     * true until init runs.
     */
    private static boolean enableEasyPay = true;
    private static boolean smsEnabled = true;
    public CustomWebViewClient webClient;
    public WebView webView = null;
    protected Activity activity;
    /**
     * Package-private so AssistEnableRunnable can read it; a null value means no enable request is
     * sent.
     */
    String merchantId;
    private PaymentFragment fragment;
    private Integer containerId;
    private String className;
    private SettingsStore preferences;
    private MerchantConfig config;
    private String merchantKey;

    public static PaytmAssist getInstance() {
        if (instance == null) {
            instance = new PaytmAssist();
        }
        return instance;
    }

    /**
     * Reads the activity field, not the argument, so init must set the activity before calling
     * this or no client is made.
     */
    private void createWebClient(Activity activity) {
        if (this.activity != null)
            webClient = new CustomWebViewClient(this.activity);
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    private void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * The request blocks on the network, so it runs on a new thread and comes back through
     * PermissionCheckRunnable.
     */
    private void startAssistRequest() {
        new Thread(new AssistEnableRunnable(this)).start();
    }

    /**
     * Starts the service only when appContext is set; the intent carries one flag that is true
     * only when both easy pay and SMS are enabled.
     */
    private void startLoaderService() {
        EasypayLoaderService loaderService = new EasypayLoaderService(this);
        if (appContext != null) {
            Intent intent = new Intent(activity, EasypayLoaderService.class);
            intent.putExtra("enableEasyPay", enableEasyPay && smsEnabled);
            appContext.startService(intent);
        }
        loaderService.setListener(new LoaderCallback(this));
    }

    /**
     * Needs activity, containerId and preferences from init, and any exception, such as from a
     * null activity, is swallowed. The fragment is committed before the preference writes, so a
     * failed package lookup leaves it attached with nothing recorded.
     */
    private void attachFragment() {
        try {
            if (!activity.isFinishing()) {
                fragment = PaymentFragment.newInstance(webClient, containerId, webView);
                setFragment(fragment);
                FragmentManager fragmentManager = activity.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerId, fragment);
                transaction.commitAllowingStateLoss();
                String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                preferences.setAssistEnabled(true);
                preferences.setAppInfo(activity.getPackageName(), merchantKey, version);
                preferences.setMerchantId(merchantId);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Runs on the UI thread via PermissionCheckRunnable. With smsEnabled true, both permission
     * results take the same steps; only smsEnabled false skips the loader and fragment and records
     * assist as disabled.
     */
    final void checkSmsPermission() {
        boolean smsPermissionGranted = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;

        if (smsPermissionGranted && smsEnabled) {
            this.startLoaderService();
            this.preferences.setEasyPayEnabled(true);
            this.attachFragment();
            String version = null;
            // These writes also cover the case where attachFragment skipped its own because the
            // activity was finishing.
            try {
                version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                this.preferences.setAssistEnabled(true);
                this.preferences.setAppInfo(this.activity.getPackageName(), this.merchantKey, version);
            } catch (Exception ignored) {

            }
        } else if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && smsEnabled) {
            this.startLoaderService();
            this.preferences.setEasyPayEnabled(true);
            this.attachFragment();
            String version = null;
            try {
                version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                this.preferences.setAssistEnabled(true);
                this.preferences.setAppInfo(this.activity.getPackageName(), this.merchantKey, version);
            } catch (Exception ignored) {
            }
        } else {
            String version = null;
            try {
                version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                this.preferences.setAssistEnabled(false);
                this.preferences.setAppInfo(this.activity.getPackageName(), this.merchantKey, version);
            } catch (Exception ignored) {

            }
        }

    }

    public void setFragment(PaymentFragment frag) {
        this.fragment = frag;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    /**
     * Returns true once every field is set. A null enableEasyPay or smsEnabled throws when
     * unboxed, as does a null webView at the interface call.
     */
    @SuppressLint("JavascriptInterface")
    public boolean init(Context context, Boolean enableEasyPay, Boolean smsEnabled, Integer containerId, WebView webView, Activity activity, String merchantKey, String merchantId) {
        appContext = context;
        PaytmAssist.enableEasyPay = enableEasyPay;
        PaytmAssist.smsEnabled = smsEnabled;
        this.setWebView(webView);
        this.setAppContext(context);
        this.setContainerId(containerId);
        this.merchantKey = merchantKey;
        this.preferences = new SettingsStore();

        this.containerId = containerId;
        this.activity = activity;
        this.merchantId = merchantId;
        this.className = PaytmAssist.class.getName();
        // Exposes this object to page script as window.Android; from API 17 on, only its
        // @JavascriptInterface method sendEvent is callable there.
        this.webView.addJavascriptInterface(this, "Android");
        this.createWebClient(this.activity);
        return true;
    }

    public PaymentFragment getFragment() {
        return fragment;
    }

    public CustomWebViewClient getWebClient() {
        return webClient;
    }

    public WebView getWebView() {
        return webView;
    }

    public SettingsStore getPreferences() {
        return this.preferences;
    }

    /**
     * Entry point after init; the fragment is attached later, once the enable request has
     * answered.
     */
    public void startAssist() {
        this.startAssistRequest();
    }

    /**
     * Called from page script. The broadcast is limited to the host app's own package, and a null
     * activity throws.
     */
    @JavascriptInterface
    public void sendEvent(String event, String summary, String description) {
        Intent i = new Intent();
        i.setAction("com.paytm.com.paytm.pgsdk.easypay.CUSTOM_EVENT");
        i.putExtra("eventName", event);
        i.putExtra("data0", summary);
        i.putExtra("data1", description);
        i.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(i);
    }
}
