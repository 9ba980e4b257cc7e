package com.ixvitia.bms_customer.utils;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.ixvitia.bms_customer.commons.SessionManager;

/**
 * The app's Application: keeps the one instance for getInstance, opens the session store and
 * starts Firebase from the app's values when the app starts.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        // The session store is opened before Firebase starts, as part of each app start.
        SessionManager.initialize(this);
        FirebaseApp.initializeApp(this);
    }
}
