/*
 * A support contact screen: its bound rows open an email chooser addressed to the support mailbox
 * or place a direct call to the support number. A connectivity receiver, registered in onCreate
 * and removed in onDestroy, shows a dialog when the network drops.
 */
package com.ixvitia.bms_customer.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.receiver.ConnectivityReceiver;

public class ContactUsActivity extends AppCompatActivity {

    private BroadcastReceiver connectivityReceiver;

    public void backToHomeAction() {
        super.onBackPressed();
    }

    public void mailToSupportAction() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.fromParts("mailto", "support@helpdesk.example", null));

        startActivity(Intent.createChooser(selectorIntent, "Choose an Email client :"));
    }

    void callToSupportAction() {
        // ACTION_CALL places the call without a confirmation step and needs CALL_PHONE. From
        // Android M the permission is checked at runtime. If it is missing, it is requested with
        // code 1 and no call is placed on that tap; a later tap after the grant places the call.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "5550100123"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = Manifest.permission.CALL_PHONE;
            String[] permissions = {permission};
            if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);

        connectivityReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(ContactUsActivity.this);
            }
        });

        // The receiver is kept in a field so that onDestroy can unregister this same instance.
        registerConnectivityReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    private void registerConnectivityReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterConnectivityReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as happens below JELLY_BEAN; catching it lets onDestroy finish.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
