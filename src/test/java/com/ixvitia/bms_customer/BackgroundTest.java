/*
 * Drives the app's Firebase messaging service directly, without Firebase delivering anything: one
 * test builds a RemoteMessage from a Bundle and checks the notification it posts and the screen
 * its tap opens, and the other hands the service new device tokens and checks where they end up.
 * Both log a user in with signIn and put a city in the session so the dashboard can load.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.fragment.MyBookingsFragment;
import com.ixvitia.bms_customer.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** N1 and N2: the push message service and the device token. */
public class BackgroundTest extends AppTest {
    @Test
    public void pushMessageOpensTheOrderInMyBookings() throws Exception {
        signIn("9800000002");
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        Bundle payload = new Bundle();
        payload.putString("from", "/topics/orders");
        // With gcm.n.e present the message carries a notification whose body is gcm.n.body; the
        // second part removes this key to send a data-only message.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.body", "Your order is confirmed");
        payload.putString("orderNumber", "42");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(payload));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is where this service posts; the second message is read from the same
        // id, which shows it replaced the first.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Your order is confirmed", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // Opening the dashboard with the notification's saved intent lands on My bookings, with
        // the string "42" turned into the long OrderId argument 42.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, open).setup().get();
        Await.until("My bookings", () -> dashboard.getSupportFragmentManager().findFragmentByTag("MyBookings") != null);
        MyBookingsFragment bookings = (MyBookingsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MyBookings");
        assertEquals(42L, bookings.getArguments().getLong("OrderId"));

        // A later data-only message replaces it and opens its own order.
        payload.remove("gcm.n.e");
        payload.putString("orderNumber", "43");
        service.onMessageReceived(new RemoteMessage(payload));
        assertEquals(43L, shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getLongExtra("OrderId", 0));
    }

    @Test
    public void newTokenIsKeptAndSentForTheLoggedInUser() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A token that arrives before any signIn is still stored in the session.
        service.onNewToken("fcm-token-0");
        assertEquals("fcm-token-0", SessionManager.getInstance().getString("deviceToken", null));

        signIn("9800000003");
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waiting for the Home tab lets the dashboard finish its own startup before the new token
        // arrives.
        Await.until("the Home tab", () -> dashboard.getSupportFragmentManager().findFragmentByTag("Home") != null);
        // Firebase hands the app's messaging service a new token.
        service.onNewToken("fcm-token-1");
        // The server keeps the token per mobile number, so this shows the token was sent for the
        // user who is signed in.
        Await.until("the token on the server", () -> "fcm-token-1".equals(server.deviceToken("9800000003")));
        assertEquals("fcm-token-1", SessionManager.getInstance().getString("deviceToken", null));
    }
}
