/*
 * Stand-in for the app's API server (the base URL in NetworkController, the endpoints in
 * ApiService), which can't be had here. A small HTTP server of the JDK on loopback that keeps its
 * state in memory (Store), seeded from stubs/apiserver/seed.json, and answers every endpoint the
 * app calls (Handlers). One-time codes are written to its log in place of the SMS and mail
 * gateways; lastCode reads them back.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer with an error status and a {"message": ...} body. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One endpoint: the request in, the JSON answer out, or null for an empty body. */
    interface Route {
        JsonElement handle(Request request);
    }

    /** What a handler reads from a call: the JSON body, the Authorization header, the raw bytes. */
    static class Request {
        final JsonObject body;
        final String authorization;
        final String contentType;
        final byte[] raw;

        Request(JsonObject body, String authorization, String contentType, byte[] raw) {
            this.body = body;
            this.authorization = authorization;
            this.contentType = contentType;
            this.raw = raw;
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        store = new Store(this);
        new Handlers(store).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        log("listening at " + url());
    }

    public static ApiServer start() throws IOException {
        return start(0);
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last one-time code sent to a mobile number or an email address, or null. */
    public String lastCode(String mobileOrEmail) {
        synchronized (store) {
            return store.lastCodes.get(mobileOrEmail);
        }
    }

    /** The push device token last sent for the user with this mobile number or email, or null. */
    public String deviceToken(String mobileOrEmail) {
        synchronized (store) {
            JsonObject user = store.userBy("phoneNumber", mobileOrEmail);
            user = user != null ? user : store.userBy("email", mobileOrEmail);
            JsonObject token = user == null ? null : store.deviceTokens.get(Store.id(user));
            return token == null ? null : Store.str(token, "deviceToken");
        }
    }

    /**
     * Moves an order on as the back office would (EXECUTIVE_ASSIGNED, IN_PROGRESS, FULFILLED, ...):
     * from EXECUTIVE_ASSIGNED on it gets an executive, and at FULFILLED its actual price.
     */
    public void setOrderStatus(long orderId, String status) {
        synchronized (store) {
            store.setOrderStatus(orderId, status);
        }
    }

    /** Adds a spare part to an order, as the executive would before the order is fulfilled. */
    public void addSparePart(long orderId, String name, int quantity, double price) {
        synchronized (store) {
            store.addSparePart(orderId, name, quantity, price);
        }
    }

    /** The feedback last stored for an order, or null. */
    public JsonObject feedback(long orderId) {
        synchronized (store) {
            List<JsonObject> found = Store.filter(store.feedback, f -> f.get("orderId").getAsLong() == orderId);
            return found.isEmpty() ? null : found.get(found.size() - 1);
        }
    }

    static void log(String line) {
        System.out.println("[apiserver] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] out = null;
        String type = "application/json; charset=utf-8";
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith(Store.UPLOADS)) {
                synchronized (store) {
                    out = store.uploads.get(path.substring(Store.UPLOADS.length()));
                }
                if (out == null) {
                    throw new ApiError(404, "File not found");
                }
                type = "application/octet-stream";
            } else {
                Route route = routes.get(method + " " + path);
                if (route == null) {
                    throw new ApiError(404, "No such endpoint: " + method + " " + path);
                }
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                JsonObject body = new JsonObject();
                if (raw.length > 0 && contentType != null && contentType.startsWith("application/json")) {
                    body = GSON.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
                }
                Request request = new Request(body, exchange.getRequestHeaders().getFirst("Authorization"), contentType, raw);
                JsonElement answer;
                synchronized (store) {
                    answer = route.handle(request);
                }
                out = answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = message(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = message("Server error: " + e);
        }
        log(method + " /" + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        }
        exchange.close();
    }

    private static byte[] message(String text) {
        JsonObject error = new JsonObject();
        error.addProperty("message", text);
        return GSON.toJson(error).getBytes(StandardCharsets.UTF_8);
    }

    /** Starts the server on the port given as the first argument (default: any free port). */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in running at " + server.url());
    }
}
