/*
 * The endpoints of the API server stand-in (see ApiServer), at the paths and methods of the app's
 * ApiService, each answer computed from the Store and the request in the JSON shape the app's
 * callbacks read. A successful call without data answers an empty body (the app's onSuccess()).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;
import apiserver.ApiServer.Route;

import static apiserver.Store.array;
import static apiserver.Store.filter;
import static apiserver.Store.id;
import static apiserver.Store.lng;
import static apiserver.Store.owned;
import static apiserver.Store.ownedBy;
import static apiserver.Store.required;
import static apiserver.Store.str;

class Handlers {
    private final Store store;

    Handlers(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        // Reference data
        routes.put("GET state/list", r -> array(store.seedList("states")));
        routes.put("GET state/city_list", r -> array(store.seedList("cities")));
        routes.put("POST state/cities_by_state", r -> {
            store.user(r);
            long stateId = store.seedItem("states", lng(r.body, "id"), "State").get("id").getAsLong();
            return array(filter(store.seedList("cities"), c -> c.get("stateId").getAsLong() == stateId));
        });
        routes.put("GET service/list", r -> array(store.seedList("services")));
        routes.put("POST service/list_by_city", r -> {
            long cityId = id(store.seedItem("cities", lng(r.body, "id"), "City"));
            return array(filter(store.seedList("services"), s -> Store.contains(s, "cityIds", cityId)));
        });
        routes.put("POST service/sub_categories", this::subCategories);
        // Guests search too: the app sends "Bearer null" for them, so the header is not required.
        routes.put("POST service/search", r -> {
            String text = required(r.body, "search").toLowerCase();
            return array(filter(store.seedList("services"), s -> s.get("name").getAsString().toLowerCase().contains(text)));
        });
        routes.put("GET amc/category_list", r -> array(store.seedList("amcCategories")));
        routes.put("POST amc/list", r -> plans(r, "amcPlans", "amcList"));
        routes.put("POST amc/view", r -> plan(store.seedItem("amcPlans", lng(r.body, "id"), "AMC")));
        routes.put("GET audit/category_list", r -> array(store.seedList("auditCategories")));
        routes.put("POST audit/list", r -> plans(r, "auditPlans", "auditList"));
        routes.put("POST audit/view", r -> plan(store.seedItem("auditPlans", lng(r.body, "id"), "Audit")));
        routes.put("GET warranty/product_category_list", r -> array(store.seedList("productCategories")));
        routes.put("POST warranty/product_subcategory_list", r -> {
            long categoryId = id(store.seedItem("productCategories", lng(r.body, "id"), "Product category"));
            return array(filter(store.seedList("productSubcategories"), s -> s.get("productCategoryId").getAsLong() == categoryId));
        });
        routes.put("GET warranty/brand_list", r -> array(store.seedList("brands")));
        routes.put("POST warranty/check", this::checkWarranty);

        // Account
        routes.put("POST user/register", this::register);
        routes.put("POST user/login", this::login);
        routes.put("POST user/login_with_google", r -> socialLogin(r, "Google"));
        routes.put("POST user/login_with_facebook", r -> socialLogin(r, "Facebook"));
        routes.put("POST user/otp_for_login", r -> sendCode("login", required(r.body, "phoneNumber"), "phoneNumber"));
        routes.put("POST user/verify_otp_for_login", r -> {
            String phone = required(r.body, "phoneNumber");
            store.checkCode("login", phone, str(r.body, "otp"));
            return store.session(store.existingUser("phoneNumber", phone));
        });
        routes.put("POST user/forgot_password", r -> sendCode("reset", required(r.body, "mobileNumber"), "phoneNumber"));
        routes.put("POST user/reset_password", r -> {
            String phone = required(r.body, "mobileNumber");
            String password = required(r.body, "newPassword");
            JsonObject user = store.existingUser("phoneNumber", phone);
            store.checkCode("reset", phone, str(r.body, "otp"));
            store.passwords.put(id(user), password);
            return null;
        });
        routes.put("POST user/send_otp", r -> sendCode("phone", required(r.body, "phoneNumber"), "phoneNumber"));
        routes.put("POST user/verify_otp", r -> verify(r, "phone", "phoneNumber", "otp", "isPhoneNumberVerified"));
        routes.put("POST user/send_verification_code", r -> sendCode("email", required(r.body, "email"), "email"));
        routes.put("POST user/verify_email", r -> verify(r, "email", "email", "verificationCode", "isEmailVerified"));
        routes.put("GET user/view_profile", r -> profile(store.user(r)));
        routes.put("POST user/update_profile", this::updateProfile);
        routes.put("POST user/change_password", r -> {
            JsonObject user = store.user(r);
            if (!store.passwords.getOrDefault(id(user), "").equals(str(r.body, "oldPassword"))) {
                throw new ApiError(400, "Old password is incorrect");
            }
            store.passwords.put(id(user), required(r.body, "newPassword"));
            return null;
        });
        routes.put("POST user/upload", this::upload);
        routes.put("POST user/device_token", r -> {
            JsonObject token = new JsonObject();
            token.addProperty("deviceToken", required(r.body, "deviceToken"));
            token.addProperty("deviceType", str(r.body, "deviceType"));
            store.deviceTokens.put(id(store.user(r)), token);
            return token;
        });

        // Addresses and devices
        routes.put("GET address/list", r -> array(ownedBy(store.addresses, store.user(r))));
        routes.put("POST address/add_update", this::saveAddress);
        routes.put("POST customer_device/list", r -> {
            List<JsonObject> devices = ownedBy(store.devices, store.user(r));
            return devices.isEmpty() ? notFound("Device not found") : Store.page(devices, r.body, "deviceList");
        });
        routes.put("POST customer_device/add_update", this::saveDevice);
        routes.put("POST customer_device/delete", r -> {
            store.devices.remove(owned(store.devices, store.user(r), lng(r.body, "id"), "Device"));
            return null;
        });

        // Orders and payments
        routes.put("POST order/create", this::createOrder);
        routes.put("POST order/list", this::listOrders);
        routes.put("POST order/details", r -> owned(store.orders, store.user(r), lng(r.body, "id"), "Order"));
        routes.put("POST order/cancel", r -> {
            JsonObject order = owned(store.orders, store.user(r), lng(r.body, "id"), "Order");
            if (!order.get("status").getAsString().equals("PENDING")) {
                throw new ApiError(400, "Only a pending order can be cancelled");
            }
            order.addProperty("status", "CANCELLED");
            order.addProperty("cancelReason", str(r.body, "message"));
            return null;
        });
        routes.put("POST order/feedback", r -> {
            JsonObject user = store.user(r);
            JsonObject order = owned(store.orders, user, lng(r.body, "orderId"), "Order");
            JsonObject entry = r.body.deepCopy();
            entry.addProperty("id", store.nextId("feedback"));
            entry.addProperty("orderId", id(order));
            entry.addProperty("userId", id(user));
            store.feedback.add(entry);
            return null;
        });
        routes.put("POST promotion/redeem", r -> {
            JsonObject order = owned(store.orders, store.user(r), lng(r.body, "orderId"), "Order");
            return redeem(order, promocode(required(r.body, "promoCode")));
        });
        routes.put("POST order/pay", this::payOrder);
        routes.put("POST order/paytm_transaction_status", this::paymentStatus);

        // Subscriptions
        routes.put("POST amc/buy", r -> buy(r, "amc", "amcPlans", "amcId", "AMC"));
        routes.put("POST audit/buy", r -> buy(r, "audit", "auditPlans", "auditId", "Audit"));
        routes.put("POST amc/customer_subscribed", r -> subscribed(r, "amc", "amcList"));
        routes.put("POST audit/customer_subscribed", r -> subscribed(r, "audit", "auditList"));
    }

    /** The answer the app's list screens read as their empty state (e.g. "Orders not found"). */
    private static JsonObject notFound(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private JsonElement subCategories(Request r) {
        long serviceId = id(store.seedItem("services", lng(r.body, "id"), "Service"));
        JsonArray answer = new JsonArray();
        for (JsonObject sub : filter(store.seedList("subCategories"), s -> s.get("serviceId").getAsLong() == serviceId)) {
            JsonObject item = sub.deepCopy();
            item.remove("pricing");
            item.addProperty("subCategoryId", id(sub));
            item.addProperty("quantity", 1);
            item.addProperty("frequency", "ONE_TIME");
            item.addProperty("isSelected", false);
            item.add("subCategoryPricing", sub.get("pricing"));
            answer.add(item);
        }
        return answer;
    }

    private JsonObject plan(JsonObject plan) {
        JsonObject answer = plan.deepCopy();
        answer.remove("serviceIds");
        answer.add("serviceList", array(filter(store.seedList("services"), s -> Store.contains(plan, "serviceIds", id(s)))));
        return answer;
    }

    private JsonElement plans(Request r, String seedName, String listKey) {
        Long categoryId = lng(r.body, "categoryId");
        List<JsonObject> plans = filter(store.seedList(seedName), p -> categoryId == null || p.get("categoryId").getAsLong() == categoryId);
        plans.replaceAll(this::plan);
        return Store.page(plans, r.body, listKey);
    }

    private JsonElement checkWarranty(Request r) {
        Long brandId = lng(r.body, "brandId");
        Long categoryId = lng(r.body, "productCategoryId");
        Long subcategoryId = lng(r.body, "productSubcategoryId");
        JsonObject found = null;
        // Terms for the exact sub-category win over terms for the whole category.
        for (JsonObject terms : store.seedList("warrantyTerms")) {
            if (terms.get("brandId").getAsLong() == brandId && terms.get("productCategoryId").getAsLong() == categoryId) {
                Long termsSubcategory = lng(terms, "productSubcategoryId");
                if (termsSubcategory == null && found == null || termsSubcategory != null && termsSubcategory.equals(subcategoryId)) {
                    found = terms;
                }
            }
        }
        if (found == null) {
            throw new ApiError(404, "Warranty terms not found");
        }
        return found;
    }

    private JsonElement register(Request r) {
        String phone = required(r.body, "phoneNumber");
        String email = Store.blankToNull(str(r.body, "emailAddress"));
        String password = required(r.body, "password");
        if (store.userBy("phoneNumber", phone) != null) {
            throw new ApiError(409, "Mobile number already registered");
        }
        if (store.userBy("email", email) != null) {
            throw new ApiError(409, "Email already registered");
        }
        JsonObject user = store.newUser(required(r.body, "name"), email, phone, str(r.body, "type"));
        store.passwords.put(id(user), password);
        return user;
    }

    private JsonElement login(Request r) {
        String userName = required(r.body, "userName");
        JsonObject user = store.userBy("phoneNumber", userName);
        if (user == null) {
            user = store.existingUser("email", userName);
        }
        if (!store.passwords.getOrDefault(id(user), "").equals(str(r.body, "password"))) {
            throw new ApiError(400, "Invalid password");
        }
        return store.session(user);
    }

    /** The provider's token names the account: its first login creates the user. */
    private JsonElement socialLogin(Request r, String provider) {
        String key = provider + ":" + required(r.body, "token");
        Long userId = store.socialUsers.get(key);
        if (userId == null) {
            userId = id(store.newUser(provider + " user", null, null, "DOMESTIC"));
            store.socialUsers.put(key, userId);
        }
        return store.session(store.users.get(userId));
    }

    private JsonElement sendCode(String purpose, String target, String field) {
        store.existingUser(field, target);
        store.sendCode(purpose, target);
        return null;
    }

    private JsonElement verify(Request r, String purpose, String field, String codeKey, String flag) {
        String target = required(r.body, field);
        JsonObject user = store.existingUser(field, target);
        store.checkCode(purpose, target, str(r.body, codeKey));
        user.addProperty(flag, true);
        return null;
    }

    private JsonObject profile(JsonObject user) {
        JsonObject answer = user.deepCopy();
        answer.add("addresses", array(ownedBy(store.addresses, user)));
        return answer;
    }

    private JsonElement updateProfile(Request r) {
        JsonObject user = store.user(r);
        String phone = required(r.body, "phoneNumber");
        String email = Store.blankToNull(str(r.body, "email"));
        JsonObject other = store.userBy("phoneNumber", phone);
        if (other != null && other != user) {
            throw new ApiError(409, "Mobile number already registered");
        }
        other = store.userBy("email", email);
        if (other != null && other != user) {
            throw new ApiError(409, "Email already registered");
        }
        if (!phone.equals(str(user, "phoneNumber"))) {
            user.addProperty("isPhoneNumberVerified", false);
        }
        if (email != null && !email.equalsIgnoreCase(str(user, "email"))) {
            user.addProperty("isEmailVerified", false);
        }
        user.addProperty("name", required(r.body, "name"));
        user.addProperty("phoneNumber", phone);
        user.addProperty("email", email);
        if (str(r.body, "imageUrl") != null) {
            user.addProperty("imageUrl", str(r.body, "imageUrl"));
        }
        return profile(user);
    }

    /** Keeps the "file" part of a multipart body and answers the URL that serves it. */
    private JsonElement upload(Request r) {
        JsonObject user = store.user(r);
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int name = body.indexOf("filename=\"");
        if (at < 0 || name < 0) {
            throw new ApiError(400, "No file uploaded");
        }
        String fileName = body.substring(name + 10, body.indexOf('"', name + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
        int start = body.indexOf("\r\n\r\n", name) + 4;
        int end = body.indexOf("\r\n--" + type.substring(at + 9).replace("\"", ""), start);
        String stored = "u" + id(user) + "-" + store.nextId("upload") + "-" + fileName;
        store.uploads.put(stored, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject answer = new JsonObject();
        answer.addProperty("fileUrl", store.server.url() + Store.UPLOADS + stored);
        return answer;
    }

    private static final String[] ADDRESS_FIELDS = {"address1", "address2", "addressTag", "addressTagValue", "city",
            "country", "lat", "lng", "pincode", "state"};

    private JsonElement saveAddress(Request r) {
        JsonObject user = store.user(r);
        required(r.body, "city");
        required(r.body, "addressTag");
        JsonObject address = store.ownedOrNew(store.addresses, user, lng(r.body, "id"), "Address");
        for (String field : ADDRESS_FIELDS) {
            address.addProperty(field, str(r.body, field));
        }
        boolean isDefault = "true".equals(str(r.body, "isDefault"));
        if (isDefault) {
            ownedBy(store.addresses, user).forEach(a -> a.addProperty("isDefault", false));
        }
        address.addProperty("isDefault", isDefault);
        return address;
    }

    private static final String[] DEVICE_FIELDS = {"model", "serialNo", "description", "dealerName", "dealerAddress"};

    private JsonElement saveDevice(Request r) {
        JsonObject user = store.user(r);
        JsonObject brand = store.seedItem("brands", lng(r.body, "brandId"), "Brand");
        JsonObject category = store.seedItem("productCategories", lng(r.body, "productCategoryId"), "Product category");
        JsonObject subcategory = store.seedItem("productSubcategories", lng(r.body, "productSubcategoryId"), "Product sub-category");
        String purchasedDate = Store.date(r.body, "purchasedDate");
        JsonObject device = store.ownedOrNew(store.devices, user, lng(r.body, "id"), "Device");
        device.addProperty("brandId", id(brand));
        device.addProperty("brandName", str(brand, "name"));
        device.addProperty("brandImageUrl", str(brand, "imageUrl"));
        device.addProperty("productCategoryId", id(category));
        device.addProperty("productCategoryName", str(category, "name"));
        device.addProperty("productSubcategoryId", id(subcategory));
        device.addProperty("productSubcategoryName", str(subcategory, "name"));
        for (String field : DEVICE_FIELDS) {
            device.addProperty(field, str(r.body, field));
        }
        device.add("approxPrice", r.body.get("approxPrice"));
        device.add("quantity", r.body.get("quantity"));
        device.addProperty("purchasedDate", purchasedDate);
        return null;
    }

    private JsonElement createOrder(Request r) {
        JsonObject user = store.user(r);
        JsonObject address = owned(store.addresses, user, lng(r.body, "addressId"), "Address");
        JsonObject service = store.seedItem("services", lng(r.body, "serviceId"), "Service");
        JsonArray lines = new JsonArray();
        double estimatedPrice = 0;
        JsonArray chosen = r.body.has("subCategoryPricingList") ? r.body.getAsJsonArray("subCategoryPricingList") : new JsonArray();
        for (JsonElement element : chosen) {
            JsonObject choice = element.getAsJsonObject();
            JsonObject sub = store.seedItem("subCategories", lng(choice, "subCategoryId"), "Sub-service");
            JsonObject pricing = null;
            for (JsonElement p : sub.getAsJsonArray("pricing")) {
                if (lng(choice, "pricingId") != null && id(p.getAsJsonObject()) == lng(choice, "pricingId")) {
                    pricing = p.getAsJsonObject();
                }
            }
            int quantity = choice.has("quantity") ? choice.get("quantity").getAsInt() : 0;
            if (pricing == null || quantity < 1 || sub.get("serviceId").getAsLong() != id(service)) {
                throw new ApiError(400, "Invalid price for " + str(sub, "name"));
            }
            JsonObject line = new JsonObject();
            line.addProperty("subCategoryId", id(sub));
            line.addProperty("pricingId", id(pricing));
            line.addProperty("name", str(sub, "name"));
            line.addProperty("quantity", quantity);
            line.addProperty("serviceFrequency", str(pricing, "frequency"));
            line.addProperty("price", pricing.get("skiltracTechnicianPrice").getAsDouble() * quantity);
            estimatedPrice += line.get("price").getAsDouble();
            lines.add(line);
        }
        if (lines.size() == 0) {
            throw new ApiError(400, "Please select at least one service");
        }
        long id = store.nextId("order");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNumber", String.format("BMS%06d", id));
        order.addProperty("userId", id(user));
        order.addProperty("cityId", lng(r.body, "cityId"));
        order.addProperty("serviceId", id(service));
        order.addProperty("serviceName", str(service, "name"));
        order.addProperty("serviceImageUrl", str(service, "imageUrl"));
        order.add("address", address.deepCopy());
        order.addProperty("appointmentTime", Store.date(r.body, "appointmentTime"));
        order.addProperty("createdTime", Store.now());
        order.addProperty("contactNumber", str(r.body, "contactNumber"));
        order.addProperty("other", str(r.body, "other"));
        order.addProperty("technicianType", str(r.body, "technicianType"));
        order.addProperty("status", "PENDING");
        order.addProperty("estimatedPrice", estimatedPrice);
        order.add("subCategoryPricingDetails", lines);
        order.add("orderSparePartList", new JsonArray());
        store.orders.add(order);
        return order;
    }

    private JsonElement listOrders(Request r) {
        JsonObject user = store.user(r);
        Long cityId = lng(r.body, "cityId");
        String status = str(r.body, "status");
        List<JsonObject> orders = filter(ownedBy(store.orders, user),
                o -> (cityId == null || cityId.equals(lng(o, "cityId")))
                        && (status == null || status.equalsIgnoreCase("ALL") || status.equals(str(o, "status"))));
        return orders.isEmpty() ? notFound("Orders not found") : Store.page(orders, r.body, "orderList");
    }

    private JsonObject promocode(String code) {
        for (JsonObject promo : store.seedList("promocodes")) {
            if (str(promo, "code").equalsIgnoreCase(code)) {
                return promo;
            }
        }
        throw new ApiError(404, "Invalid promocode");
    }

    private static double payable(JsonObject order) {
        return (order.has("actualPrice") ? order.get("actualPrice") : order.get("estimatedPrice")).getAsDouble();
    }

    /** A flat or percent discount (capped by maxDiscount), never more than the price. */
    private static JsonObject redeem(JsonObject order, JsonObject promo) {
        double price = payable(order);
        double discount = promo.has("flat") ? promo.get("flat").getAsDouble() : price * promo.get("percent").getAsDouble() / 100;
        if (promo.has("maxDiscount")) {
            discount = Math.min(discount, promo.get("maxDiscount").getAsDouble());
        }
        discount = Math.min(Math.round(discount * 100) / 100.0, price);
        JsonObject answer = new JsonObject();
        answer.addProperty("promotionId", id(promo));
        answer.addProperty("discount", discount);
        answer.addProperty("finalPrice", price - discount);
        return answer;
    }

    private JsonElement payOrder(Request r) {
        JsonObject user = store.user(r);
        JsonObject order = owned(store.orders, user, lng(r.body, "orderId"), "Order");
        if (!order.get("status").getAsString().equals("FULFILLED")) {
            throw new ApiError(400, "This order is not due for payment");
        }
        double amount = payable(order);
        Long promotionId = lng(r.body, "promotionId");
        if (promotionId != null) {
            amount = redeem(order, store.seedItem("promocodes", promotionId, "Promocode")).get("finalPrice").getAsDouble();
        }
        return payment(user, "order", order, amount, promotionId);
    }

    /**
     * Opens an unpaid payment and answers the payment gateway's parameters for it, signed with
     * the merchant key of the seed.
     */
    private JsonObject payment(JsonObject user, String kind, JsonObject target, double amount, Long promotionId) {
        JsonObject merchant = store.seed.getAsJsonObject("merchant");
        String paytmOrderId = kind.toUpperCase() + id(target) + "_" + store.nextId("payment");
        Map<String, String> params = new TreeMap<>();
        params.put("MID", str(merchant, "MID"));
        params.put("ORDER_ID", paytmOrderId);
        params.put("CUST_ID", "CUST" + id(user));
        params.put("MOBILE_NO", str(user, "phoneNumber"));
        params.put("EMAIL", str(user, "email"));
        params.put("CHANNEL_ID", str(merchant, "CHANNEL_ID"));
        params.put("TXN_AMOUNT", String.format("%.2f", amount));
        params.put("WEBSITE", str(merchant, "WEBSITE"));
        params.put("INDUSTRY_TYPE_ID", str(merchant, "INDUSTRY_TYPE_ID"));
        params.put("CALLBACK_URL", str(merchant, "CALLBACK_URL") + paytmOrderId);
        params.put("CHECKSUMHASH", checksum(params.values().toString() + "|" + str(merchant, "key")));
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("paymentRecord"));
        record.addProperty("paytmOrderId", paytmOrderId);
        record.addProperty("userId", id(user));
        record.addProperty("kind", kind);
        record.addProperty("targetId", id(target));
        record.addProperty("amount", amount);
        record.addProperty("promotionId", promotionId);
        record.addProperty("status", "OPEN");
        store.payments.add(record);
        JsonObject answer = new JsonObject();
        params.forEach((key, value) -> answer.addProperty(key, value));
        return answer;
    }

    private static String checksum(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app reports what the payment gateway answered. Only a SUCCESS with a transaction id
     * pays the order or subscription; any other outcome leaves it unpaid and is refused.
     */
    private JsonElement paymentStatus(Request r) {
        JsonObject user = store.user(r);
        String paytmOrderId = required(r.body, "paytmOrderId");
        List<JsonObject> found = filter(ownedBy(store.payments, user), p -> paytmOrderId.equals(str(p, "paytmOrderId")));
        if (found.isEmpty()) {
            throw new ApiError(404, "Payment not found");
        }
        JsonObject payment = found.get(0);
        String status = String.valueOf(str(r.body, "paymentStatus"));
        String transactionId = str(r.body, "transactionId");
        if (str(payment, "status").equals("PAID")) {
            return null;
        }
        if (!status.equals("SUCCESS") || transactionId == null || transactionId.isEmpty()) {
            payment.addProperty("status", status);
            throw new ApiError(400, "Payment not completed (" + status + ")");
        }
        payment.addProperty("status", "PAID");
        payment.addProperty("transactionId", transactionId);
        long targetId = payment.get("targetId").getAsLong();
        List<JsonObject> targets = str(payment, "kind").equals("order") ? store.orders : store.subscriptions;
        JsonObject target = filter(targets, t -> id(t) == targetId).get(0);
        target.addProperty("status", "PAID");
        target.addProperty("paidAmount", payment.get("amount").getAsDouble());
        target.addProperty("transactionId", transactionId);
        return null;
    }

    /** A subscription is kept unpaid ("FULFILLED", payment pending) until its payment succeeds. */
    private JsonElement buy(Request r, String kind, String seedName, String planKey, String what) {
        JsonObject user = store.user(r);
        JsonObject plan = store.seedItem(seedName, lng(r.body, planKey), what);
        if (!r.body.has("address") || !r.body.get("address").isJsonObject()) {
            throw new ApiError(400, "address is required");
        }
        long id = store.nextId("subscription");
        JsonObject subscription = plan(plan);
        subscription.remove("text");
        subscription.addProperty(planKey, id(plan));
        subscription.addProperty("id", id);
        subscription.addProperty("orderNumber", String.format("%s%06d", what.toUpperCase(), id));
        subscription.addProperty("kind", kind);
        subscription.addProperty("userId", id(user));
        subscription.addProperty("status", "FULFILLED");
        subscription.addProperty("createdTime", Store.now());
        subscription.addProperty("customerName", str(r.body, "name"));
        subscription.addProperty("email", str(r.body, "email"));
        subscription.addProperty("mobileNumber", str(r.body, "mobileNumber"));
        subscription.add("address", r.body.get("address"));
        store.subscriptions.add(subscription);
        return payment(user, kind, subscription, plan.get("price").getAsDouble(), null);
    }

    private JsonElement subscribed(Request r, String kind, String listKey) {
        JsonObject user = store.user(r);
        String status = str(r.body, "orderStatus");
        return Store.page(filter(ownedBy(store.subscriptions, user),
                s -> str(s, "kind").equals(kind) && (status == null || status.equals(str(s, "status")))), r.body, listKey);
    }
}
