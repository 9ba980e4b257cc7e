/*
 * Tests how NetworkController turns HTTP statuses and bodies into ApiCallback calls. It points
 * NetworkController at a JDK HttpServer on a free loopback port, whose URL goes in the
 * api.base.url system property. Each test sets the status and body that the /state/city_list
 * context will answer, calls getCityList and waits for the callback that an Answer records.
 * stopServer clears the property after each test.
 */
package com.ixvitia.bms_customer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvitia.bms_customer.Await;
import com.sun.net.httpserver.HttpServer;

import app.api.ApiCallback;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drives NetworkController's status handling against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkControllerTest {
    private HttpServer server;

    /** Records the one answer NetworkController hands on. */
    static class Answer implements ApiCallback {
        /**
         * Counts down on the first callback only. A later callback would overwrite result but
         * leave the count at zero.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String result;

        void set(String value) {
            result = value;
            done.countDown();
        }

        @Override public void onSuccess() { set("empty"); }
        @Override public void onSuccessObject(JSONObject response) { set("object " + response); }
        @Override public void onSuccessArray(JSONArray response) { set("array " + response); }
        @Override public void onFailure(String message) { set("failure " + message); }

        String await() {
            // Returns once any callback has run, giving strings such as "object {\"id\":1}" for a
            // JSON object body.
            Await.until("an answer", () -> done.getCount() == 0);
            return result;
        }
    }

    /**
     * The server's handler reads these on each request, so answerTo sets both before the call that
     * sends the request.
     */
    private int status;
    private String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/state/city_list", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body. An empty body string therefore
            // gives an empty response, which the test expects to become onSuccess.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The port is read back after start, since port 0 asks for any free one.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    private String answerTo(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        Answer answer = new Answer();
        new NetworkController(answer).getCityList();
        return answer.await();
    }

    @Test
    public void okAnswersGoByTheirBody() throws Exception {
        assertEquals("object {\"id\":1}", answerTo(200, "{\"id\":1}"));
        assertEquals("array [{\"id\":1}]", answerTo(200, "[{\"id\":1}]"));
        assertEquals("empty", answerTo(200, ""));
    }

    @Test
    public void errorStatusesHandOnTheServersMessage() throws Exception {
        for (int status : new int[] {400, 409, 500}) {
            // A JSON message is expected to be passed on as is, e.g. status 409 gives "failure bad
            // 409".
            assertEquals("failure bad " + status, answerTo(status, "{\"message\":\"bad " + status + "\"}"));
        }
        // A non-JSON body, or JSON without a message key, is expected to give the fixed text
        // ServerResponseNotFound!.
        assertEquals("failure ServerResponseNotFound!", answerTo(500, "<html>Internal Server Error</html>"));
        assertEquals("failure ServerResponseNotFound!", answerTo(400, "{\"error\":\"bad\"}"));
    }

    @Test
    public void aFailedConnectionIsAFailure() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port that most likely has no
        // listener, so the connection fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // Replaces the URL set in startServer; stopServer still clears it afterwards.
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        Answer answer = new Answer();
        new NetworkController(answer).getCityList();
        String result = answer.await();
        // Only the failure prefix is checked. Passing result as the assertion message shows the
        // actual answer on a mismatch.
        assertTrue(result, result.startsWith("failure "));
    }
}
