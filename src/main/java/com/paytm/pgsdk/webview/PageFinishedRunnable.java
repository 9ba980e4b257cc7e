package com.paytm.pgsdk.webview;

// Posted on the main thread when a page finishes; does nothing
class PageFinishedRunnable implements Runnable {
    /**
     * Kept only from construction; run() never reads it.
     */
    final CustomWebViewClient client;

    PageFinishedRunnable(CustomWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
