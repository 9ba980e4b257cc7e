package com.ixvitia.bms_customer.utils;

import android.app.Application;

import com.ixvitia.bms_customer.commons.SessionManager;

/**
 * The app's Application: keeps the one instance for getInstance and opens the session store when
 * the app starts.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionManager.initialize(this);
    }
}
