package com.ixvitia.bms_customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitia.bms_customer.commons.SessionManager;

import apiserver.ApiServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app against the stand-in server, as on a connected device: each test gets a fresh server,
 * and the system's sticky connection broadcast that the screens receive when they register.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // Set before any screen is built, so that whatever reads this property gets this test's
        // server address and not an earlier one.
        System.setProperty("api.base.url", server.url());
        // Sticky, so that a screen registering for connectivity changes later still receives this
        // broadcast when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void stopServer() {
        // Runs what the last click posted, such as ButterKnife's reset of its one-click guard.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** A click on a view that handles it, then the main looper's turn, which lets ButterKnife's debouncing take the next click. */
    protected static void click(View view) {
        // performClick returns false when no listener handled the click, so a tap on a dead view
        // fails the test instead of passing silently.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Calls the server directly, to set up what a test starts from. */
    protected JsonObject call(String path, String body) throws Exception {
        return call(null, path, body).getAsJsonObject();
    }

    /**
     * Calls the server directly as the user with this token (none if null): a GET without a body,
     * else a POST. Returns the answer, or null if it is empty; a refusal throws.
     */
    protected JsonElement call(String token, String path, String body) throws Exception {
        // Paths are appended to the server address as given, as in "user/login".
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            // Only a body makes this a POST; without one, HttpURLConnection sends its default GET.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, which is how a refusal reaches the test.
        try (InputStream in = connection.getInputStream()) {
            JsonElement answer = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            // A JSON null becomes Java null, so the two-argument call above expects an object
            // answer.
            return answer.isJsonNull() ? null : answer;
        }
    }

    /** A registered customer, logged in as the login screen leaves the session. */
    protected JsonObject signIn(String mobile) throws Exception {
        // The same number is the phone, the first part of the email and the user name for the
        // login below.
        call("user/register", "{\"name\":\"Asha Rao\",\"emailAddress\":\"" + mobile + "@mail.test\",\"phoneNumber\":\""
                + mobile + "\",\"password\":\"secret1\",\"type\":\"DOMESTIC\"}");
        JsonObject user = call("user/login", "{\"userName\":\"" + mobile + "\",\"password\":\"secret1\"}");
        // Writes the keys the screens read for a logged-in user; a second signIn overwrites them,
        // leaving the later user logged in.
        SessionManager session = SessionManager.getInstance();
        session.putString("authToken", user.get("authToken").getAsString());
        session.putString("name", user.get("name").getAsString());
        session.putString("email", user.get("email").getAsString());
        session.putString("mobileNumber", mobile);
        return user;
    }
}
