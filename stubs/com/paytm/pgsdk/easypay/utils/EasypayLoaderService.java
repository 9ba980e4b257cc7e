// Stand-in for the Paytm payment SDK's assist loader service (plain: it loads nothing).
package com.paytm.pgsdk.easypay.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EasypayLoaderService extends Service {
    private LoaderListener listener;

    public interface LoaderListener {
    }

    public EasypayLoaderService(LoaderListener listener) {
        this.listener = listener;
    }

    public void setListener(LoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
