/*
 * Receives Firebase Cloud Messaging events. A data message becomes a notification that opens
 * DashboardActivity on the bookings screen for the message's order. A new registration token is
 * stored in the session and, for a logged-in user, posted to the server. The token upload builds
 * its own call on NetworkController's shared Retrofit instance and only logs the outcome.
 */
package com.ixvitia.bms_customer.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private void showNotification(String messageBody, String orderNumber) {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("redirect_fragment", "MyBookings");
        // The data payload must hold a numeric orderNumber. A missing or non-numeric value makes
        // parseLong throw NumberFormatException, and no notification is shown.
        intent.putExtra("OrderId", Long.parseLong(orderNumber));
        // An existing DashboardActivity is reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT makes the intent usable once; a later notification
        // replaces it, with its own order id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.bms_logo_circle);
        builder.setColor(getResources().getColor(R.color.light_blue));
        builder.setContentTitle("HomeFix!");
        builder.setContentText(messageBody);
        builder.setAutoCancel(true);
        builder.setSound(defaultUri);
        // The notification is posted with id 0 every time, so each new message replaces the one
        // already shown instead of adding another.
        builder.setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFCMService", "From: " + remoteMessage.getFrom());
        // A notification is shown only for data messages; without a notification part it has no
        // text.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFCMService", "Message data payload: " + remoteMessage.getData().get("orderNumber"));
            showNotification(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null, remoteMessage.getData().get("orderNumber"));
        }
        // This block only logs and has no effect on what was shown.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFCMService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        // Firebase runs this off the main thread; saveDeviceToken only enqueues its request, so
        // this returns before the upload completes.
        saveDeviceToken(token);
    }

    /** Keeps the token in the session and, when a user is logged in, sends it to the server. */
    public void saveDeviceToken(String token) {
        // The token is saved before the login check, so it is kept even when no one is logged in
        // and nothing is sent.
        SessionManager.getInstance().putString("deviceToken", token);
        String authToken = SessionManager.getInstance().getString("authToken", null);
        if (authToken == null) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("deviceToken", token);
        params.addProperty("deviceType", "ANDROID");
        // Uses getRetrofit directly instead of a NetworkController instance, so the reply comes to
        // the local callback below rather than through NetworkController's status handling. The
        // Retrofit used carries either the default or the customised Gson, depending on whether a
        // NetworkController was built first.
        NetworkController.getRetrofit().create(ApiService.class).addUpdateDeviceToken("Bearer " + authToken, params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit calls onResponse for every HTTP status, errors included, so a
                        // 401 or 500 is also logged here; onFailure is reserved for transport
                        // failures.
                        Log.d("MyFCMService", "Device token sent: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.d("MyFCMService", "Device token not sent: " + t.getMessage());
                    }
                });
    }
}
