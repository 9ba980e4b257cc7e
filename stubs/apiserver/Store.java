/*
 * State of the API server stand-in (see ApiServer): the reference data of seed.json and, in
 * memory, what the app creates (users, codes, tokens, addresses, devices, orders, subscriptions,
 * payments, feedback, uploads), with the lookups and checks the handlers share.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import apiserver.ApiServer.ApiError;

class Store {
    static final String SEED = "stubs/apiserver/seed.json";
    static final String UPLOADS = "uploads/";
    static final int PAGE_SIZE = 10;
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    final ApiServer server;
    final JsonObject seed;
    final Map<Long, JsonObject> users = new HashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Map<String, Long> socialUsers = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final Map<Long, JsonObject> deviceTokens = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> subscriptions = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(ApiServer server) throws IOException {
        this.server = server;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED))) {
            seed = ApiServer.GSON.fromJson(reader, JsonObject.class);
        }
    }

    long nextId(String kind) {
        return lastIds.merge(kind, 1L, Long::sum);
    }

    // Reference data

    List<JsonObject> seedList(String name) {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    JsonObject seedItem(String name, Long id, String what) {
        for (JsonObject item : seedList(name)) {
            if (id != null && item.get("id").getAsLong() == id) {
                return item;
            }
        }
        throw new ApiError(404, what + " not found");
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).collect(Collectors.toList());
    }

    static boolean contains(JsonObject item, String arrayName, long id) {
        for (JsonElement e : item.getAsJsonArray(arrayName)) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    // Reading request values

    static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsLong();
    }

    static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, key + " is required");
        }
        return value.trim();
    }

    static int page(JsonObject body) {
        Long page = lng(body, "requestPage");
        return page == null ? 0 : page.intValue();
    }

    /** One page of items sorted by id (DESC unless sortOrder is ASC), as the app's *Page models read it. */
    static JsonObject page(List<JsonObject> items, JsonObject body, String listKey) {
        Comparator<JsonObject> byId = Comparator.comparingLong(o -> o.get("id").getAsLong());
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort("ASC".equalsIgnoreCase(str(body, "sortOrder")) ? byId : byId.reversed());
        int page = page(body);
        int from = Math.min(page * PAGE_SIZE, sorted.size());
        JsonObject answer = new JsonObject();
        answer.add(listKey, array(sorted.subList(from, Math.min(from + PAGE_SIZE, sorted.size()))));
        answer.addProperty("currentPage", page);
        answer.addProperty("totalPages", (sorted.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** Dates come as "EEE, dd MMM yyyy HH:mm:ss zzz" and are kept and sent back in ISO 8601. */
    static String date(JsonObject body, String key) {
        String text = required(body, key);
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(text).toInstant().toString();
        } catch (ParseException e) {
            throw new ApiError(400, "Invalid date: " + text);
        }
    }

    // Users, tokens and codes

    JsonObject user(ApiServer.Request request) {
        String header = request.authorization;
        Long userId = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (userId == null) {
            throw new ApiError(403, "Invalid or missing auth token");
        }
        return users.get(userId);
    }

    static long id(JsonObject item) {
        return item.get("id").getAsLong();
    }

    JsonObject userBy(String field, String value) {
        for (JsonObject user : users.values()) {
            if (value != null && value.equalsIgnoreCase(str(user, field))) {
                return user;
            }
        }
        return null;
    }

    JsonObject existingUser(String field, String value) {
        JsonObject user = userBy(field, value);
        if (user == null) {
            throw new ApiError(404, "User not found");
        }
        return user;
    }

    JsonObject newUser(String name, String email, String phoneNumber, String type) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("user"));
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("phoneNumber", phoneNumber);
        user.addProperty("type", type);
        user.addProperty("role", "CUSTOMER");
        user.addProperty("isEmailVerified", false);
        user.addProperty("isPhoneNumberVerified", false);
        users.put(id(user), user);
        return user;
    }

    /** The user as login answers it: the profile with a new token. */
    JsonObject session(JsonObject user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), id(user));
        JsonObject answer = user.deepCopy();
        answer.addProperty("authToken", token.toString());
        return answer;
    }

    /** Makes a four-digit code for a purpose and a number or address; it replaces the one before. */
    void sendCode(String purpose, String target) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(purpose + ":" + target, new String[] {code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(target, code);
        ApiServer.log("code for " + target + " (" + purpose + "): " + code);
    }

    /** Accepts the current code once; a wrong, replaced, used or expired one is refused. */
    void checkCode(String purpose, String target, String given) {
        String[] code = codes.get(purpose + ":" + target);
        if (code == null || !code[0].equals(given)) {
            throw new ApiError(400, "Invalid OTP");
        }
        codes.remove(purpose + ":" + target);
        if (System.currentTimeMillis() - Long.parseLong(code[1]) > CODE_LIFETIME_MS) {
            throw new ApiError(400, "OTP expired");
        }
    }

    // Records owned by a user

    static JsonObject owned(List<JsonObject> items, JsonObject user, Long id, String what) {
        for (JsonObject item : items) {
            if (id != null && id(item) == id && item.get("userId").getAsLong() == id(user)) {
                return item;
            }
        }
        throw new ApiError(404, what + " not found");
    }

    /** The user's record with that id, or a new one when no id is given. */
    JsonObject ownedOrNew(List<JsonObject> items, JsonObject user, Long id, String what) {
        if (id != null && id > 0) {
            return owned(items, user, id, what);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(what));
        item.addProperty("userId", id(user));
        items.add(item);
        return item;
    }

    static List<JsonObject> ownedBy(List<JsonObject> items, JsonObject user) {
        return filter(items, item -> item.get("userId").getAsLong() == id(user));
    }

    // Back office (for tests)

    void setOrderStatus(long orderId, String status) {
        JsonObject order = filter(orders, o -> id(o) == orderId).get(0);
        order.addProperty("status", status);
        if (!status.equals("PENDING") && !status.contains("CANCELLED") && !order.has("serviceExecutive")) {
            List<JsonObject> executives = seedList("executives");
            order.add("serviceExecutive", executives.get((int) (orderId - 1) % executives.size()));
        }
        if ((status.equals("FULFILLED") || status.equals("PAID")) && !order.has("actualPrice")) {
            double price = order.get("estimatedPrice").getAsDouble();
            for (JsonElement part : order.getAsJsonArray("orderSparePartList")) {
                price += part.getAsJsonObject().get("quantity").getAsInt() * part.getAsJsonObject().get("price").getAsDouble();
            }
            order.addProperty("actualPrice", price);
        }
    }

    void addSparePart(long orderId, String name, int quantity, double price) {
        JsonObject part = new JsonObject();
        part.addProperty("id", nextId("sparePart"));
        part.addProperty("name", name);
        part.addProperty("quantity", quantity);
        part.addProperty("price", price);
        filter(orders, o -> id(o) == orderId).get(0).getAsJsonArray("orderSparePartList").add(part);
    }
}
