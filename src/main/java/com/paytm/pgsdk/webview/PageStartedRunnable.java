package com.paytm.pgsdk.webview;

// Posted on the main thread when a page starts; does nothing
class PageStartedRunnable implements Runnable {
    /**
     * Kept only from construction; run() never reads it.
     */
    final CustomWebViewClient client;

    PageStartedRunnable(CustomWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
