/*
 * Wraps the private "LoginPref" shared preferences behind one static instance. initialize must run
 * with a Context before getInstance returns anything but null. Writes use apply, so they update
 * memory at once and reach disk asynchronously. A static helper also checks runtime permissions.
 */
package com.ixvitia.bms_customer.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class SessionManager {
    private static SessionManager instance;
    private SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("LoginPref", Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        instance = new SessionManager(context);
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty list skips the loop and yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

}
