/*
 * Stand-in for the app's REST backend (https://market.example/api/1/): the in-memory data of
 * BackendServer. It is seeded from a plain JSON file (stubs/backend/seed.json) and speaks JSON
 * only; it does not use any class of the app.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Users, sessions, the product catalog, sales, balance trail, agent locations and notifications.
 * Records keep the API's dashed JSON names. Seeded times ("days-ago" and "time") become epoch
 * milliseconds in an internal "at" field when the seed is read.
 */
final class BackendData {

    /** Keys of a user record that are not part of the User JSON. */
    private static final List<String> PRIVATE_USER_KEYS =
            Arrays.asList("username", "password", "balance", "currency");

    /** The whole seed, for the parts' own keys. */
    final JsonObject seed;
    final JsonArray countries;
    final JsonObject mobileOperators;
    final JsonObject advertised;
    final JsonArray catalog;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> categories = new HashMap<>();
    final Map<Long, JsonObject> products = new HashMap<>();
    final Map<Long, JsonObject> physicalProducts = new HashMap<>();
    final Map<String, JsonObject> sales = new LinkedHashMap<>();
    /** Consumer orders by qr-item-id: the seed's "customer-orders" and those placed in the app. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> trail = new ArrayList<>();
    final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();

    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, LinkedList<Long>> recentlyViewed = new HashMap<>();
    private final Map<Long, List<String>> instanceIds = new HashMap<>();

    BackendData(String seedPath) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seedPath, e);
        }
        long now = System.currentTimeMillis();
        countries = seed.getAsJsonArray("countries");
        mobileOperators = seed.getAsJsonObject("mobile-operators");
        advertised = seed.getAsJsonObject("advertised");
        catalog = seed.getAsJsonArray("categories");

        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            users.put(user.get("user-id").getAsLong(), user);
        }
        for (JsonElement e : catalog) {
            indexCategory(e.getAsJsonObject(), null);
        }
        for (JsonElement e : seed.getAsJsonArray("sales")) {
            JsonObject sale = e.getAsJsonObject();
            resolveTime(sale, zoneOf(user(sale.get("seller-id").getAsLong())), now);
            sales.put(sale.get("id").getAsString(), sale);
        }
        for (JsonElement e : seed.getAsJsonArray("balance-trail")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject sale = entry.has("sale-id") ? sales.get(entry.get("sale-id").getAsString()) : null;
            if (sale != null) {
                // A sale's entry happens when the sale does and costs the agent the sale's price.
                entry.addProperty("at", sale.get("at").getAsLong());
                entry.addProperty("amount", -sale.get("price").getAsLong());
            } else {
                resolveTime(entry, zoneOf(user(entry.get("user-id").getAsLong())), now);
            }
            trail.add(entry);
        }
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject location = e.getAsJsonObject();
            JsonObject schedule = location.getAsJsonObject("schedule");
            if (schedule != null && "valid-until".equals(str(schedule, "type"))) {
                schedule.addProperty("until", now + schedule.get("remaining-time").getAsLong());
            }
            locations.put(location.get("location-history-id").getAsLong(), location);
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject notification = e.getAsJsonObject();
            resolveTime(notification, defaultZone(), now);
            notifications.add(notification);
        }
    }

    /**
     * Indexes a category tree. Every category gets its parent in "parent-categories" (empty at top
     * level) and the parent's colours and images when it has none, every product its category id
     * and its category in "parent-categories", so the catalog, a category and a product can be
     * sent as stored.
     */
    private void indexCategory(JsonObject category, JsonObject parent) {
        long id = category.get("product-category-id").getAsLong();
        categories.put(id, category);
        JsonArray parents = new JsonArray();
        if (parent != null) {
            parents.add(shallow(parent));
            if (!category.has("res") && parent.has("res")) {
                category.add("res", parent.get("res").deepCopy());
            }
        }
        category.add("parent-categories", parents);
        JsonArray ownProducts = category.getAsJsonArray("products");
        if (ownProducts != null) {
            for (JsonElement e : ownProducts) {
                JsonObject product = e.getAsJsonObject();
                product.addProperty("product-category-id", id);
                JsonArray productParents = new JsonArray();
                productParents.add(shallow(category));
                product.add("parent-categories", productParents);
                products.put(product.get("product-id").getAsLong(), product);
            }
        }
        JsonArray physical = category.getAsJsonArray("physical-products");
        if (physical != null) {
            for (JsonElement e : physical) {
                JsonObject product = e.getAsJsonObject();
                product.addProperty("category-id", id);
                physicalProducts.put(product.get("product-id").getAsLong(), product);
            }
        }
        JsonArray children = category.getAsJsonArray("child-categories");
        if (children != null) {
            for (JsonElement e : children) {
                indexCategory(e.getAsJsonObject(), category);
            }
        }
    }

    /** A category without its children, products and parents. */
    static JsonObject shallow(JsonObject category) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : category.entrySet()) {
            String key = e.getKey();
            if (!key.equals("child-categories") && !key.equals("products")
                    && !key.equals("physical-products") && !key.equals("parent-categories")) {
                copy.add(key, e.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** Turns "days-ago" and "time" (local time of day) into "at", never later than now. */
    private static void resolveTime(JsonObject record, ZoneId zone, long now) {
        long daysAgo = record.has("days-ago") ? record.get("days-ago").getAsLong() : 0;
        LocalTime time = record.has("time") ? LocalTime.parse(record.get("time").getAsString()) : LocalTime.NOON;
        long at = LocalDate.now(zone).minusDays(daysAgo).atTime(time).atZone(zone).toInstant().toEpochMilli();
        record.addProperty("at", Math.min(at, now));
    }

    // Sales

    /**
     * Adds the amount to the user's balance (a negative amount takes it off) and records the move
     * as the user's balance trail entry of the type, now, which it answers.
     */
    JsonObject addBalance(JsonObject user, String type, long amount) {
        user.addProperty("balance", num(user, "balance") + amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("user-id", num(user, "user-id"));
        entry.addProperty("type", type);
        entry.addProperty("amount", amount);
        entry.addProperty("at", System.currentTimeMillis());
        trail.add(entry);
        return entry;
    }

    /**
     * Records a sale of the product and its balance trail entry: the seller pays {@code cost},
     * taken off the balance here, the customer's price is {@code srp}. A sale that the balance
     * can't cover is recorded with the status that says so, and charges nothing.
     */
    JsonObject recordSale(String id, JsonObject seller, long productId, long srp, long cost) {
        boolean covered = num(seller, "balance") >= cost;
        JsonObject entry = addBalance(seller, "digital", covered ? -cost : 0);
        entry.addProperty("sale-id", id);
        JsonObject sale = new JsonObject();
        sale.addProperty("id", id);
        sale.addProperty("seller-id", num(seller, "user-id"));
        sale.addProperty("product-id", productId);
        sale.addProperty("price", cost);
        sale.addProperty("srp", srp);
        sale.addProperty("agent-commission", srp - cost);
        sale.addProperty("status", covered ? "success" : "balance-check-fail");
        sale.addProperty("at", num(entry, "at"));
        sales.put(id, sale);
        return sale;
    }

    /** Moves the amount from the sender's balance to the recipient's, a balance transfer in each one's trail. */
    void transfer(JsonObject sender, JsonObject recipient, long amount) {
        addBalance(sender, "balance-transfer", -amount).addProperty("counterpart-id", num(recipient, "user-id"));
        addBalance(recipient, "balance-transfer", amount).addProperty("counterpart-id", num(sender, "user-id"));
    }

    // Users and sessions

    JsonObject user(long userId) {
        return users.get(userId);
    }

    /** Finds a user by username, phone number (0812.., +62812.. or 62812..) or email address. */
    JsonObject findUser(String login) {
        if (login == null) {
            return null;
        }
        String trimmed = login.trim();
        for (JsonObject user : users.values()) {
            if (trimmed.equals(str(user, "username"))
                    || trimmed.equalsIgnoreCase(str(user, "email-address"))
                    || samePhone(trimmed, str(user, "phone-number"), prefixOf(str(user, "country")))) {
                return user;
            }
        }
        return null;
    }

    /** The user who signed up with this Facebook or Google token ("facebook-token" or "google-token"). */
    JsonObject findSocialUser(String key, String token) {
        for (JsonObject user : users.values()) {
            if (token != null && token.equals(str(user, key))) {
                return user;
            }
        }
        return null;
    }

    /** Keeps the Facebook or Google token ("facebook-token" or "google-token") on the user for later sign-ins. */
    static void linkSocial(JsonObject user, String key, String token) {
        user.addProperty(key, token);
        user.addProperty(key.equals("facebook-token") ? "has-facebook-login" : "has-google-login", true);
    }

    private boolean samePhone(String typed, String stored, String prefix) {
        String phone = normalizedPhone(typed, prefix);
        return phone != null && phone.equals(stored);
    }

    /**
     * A typed phone number in the stored form, e.g. "0812-3456-7890" gives "6281234567890"; null if
     * not one that an Indonesian operator's pattern matches.
     */
    String normalizedPhone(String typed, String prefix) {
        if (typed == null || !typed.trim().matches("\\+?[0-9 .-]{4,20}")) {
            return null;
        }
        String digits = typed.replaceAll("[^0-9]", "");
        String phone = digits.startsWith("0") ? prefix + digits.substring(1) : digits;
        for (JsonElement operator : mobileOperators.getAsJsonArray("ID")) {
            for (JsonElement regexp : operator.getAsJsonObject().getAsJsonArray("regexp")) {
                if (phone.matches(regexp.getAsString())) {
                    return phone;
                }
            }
        }
        return null;
    }

    String newSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    Long sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Creates a consumer with a zero balance in the given country. */
    JsonObject createConsumer(String username, String phone, String email, String password, String name,
                              String locale, String countryCode) {
        JsonObject country = country(countryCode);
        long userId = 1001;
        for (long id : users.keySet()) {
            userId = Math.max(userId, id + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user-id", userId);
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("phone-number", normalizedPhone(phone, str(country, "phone-number-prefix")));
        user.addProperty("email-address", email);
        user.addProperty("name", name);
        JsonArray roles = new JsonArray();
        roles.add("consumer");
        user.add("roles", roles);
        user.addProperty("country", str(country, "country-code"));
        user.addProperty("currency", str(country, "currency"));
        user.addProperty("balance", 0);
        user.addProperty("locale", locale != null ? locale : str(country, "default-locale"));
        user.addProperty("timezone-id", str(country, "default-timezone"));
        user.addProperty("email-address-verified", false);
        user.addProperty("phone-number-verified", false);
        users.put(userId, user);
        return user;
    }

    /** The User JSON: the user record less its private keys. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String key : PRIVATE_USER_KEYS) {
            copy.remove(key);
        }
        return copy;
    }

    static boolean isAgent(JsonObject user) {
        return user.getAsJsonArray("roles").contains(new JsonPrimitive("agent"));
    }

    static ZoneId zoneOf(JsonObject user) {
        String zone = user == null ? null : str(user, "timezone-id");
        return zone != null ? ZoneId.of(zone) : ZoneId.of("Asia/Jakarta");
    }

    // Countries

    /** The configuration of a country; the first country for an unknown code. */
    JsonObject country(String countryCode) {
        for (JsonElement e : countries) {
            if (e.getAsJsonObject().get("country-code").getAsString().equals(countryCode)) {
                return e.getAsJsonObject();
            }
        }
        return countries.get(0).getAsJsonObject();
    }

    String prefixOf(String countryCode) {
        return str(country(countryCode), "phone-number-prefix");
    }

    private ZoneId defaultZone() {
        return ZoneId.of(str(countries.get(0).getAsJsonObject(), "default-timezone"));
    }

    // Per-user lists

    /** Moves the product to the front of the user's recently viewed products, keeping 20. */
    void viewed(long userId, long productId) {
        LinkedList<Long> list = recentlyViewed.get(userId);
        if (list == null) {
            list = new LinkedList<>();
            recentlyViewed.put(userId, list);
        }
        list.remove(productId);
        list.addFirst(productId);
        while (list.size() > 20) {
            list.removeLast();
        }
    }

    List<Long> recentlyViewed(long userId) {
        LinkedList<Long> list = recentlyViewed.get(userId);
        return list == null ? new ArrayList<Long>() : new ArrayList<>(list);
    }

    void addInstanceId(long userId, String instanceId) {
        List<String> ids = instanceIds.get(userId);
        if (ids == null) {
            ids = new ArrayList<>();
            instanceIds.put(userId, ids);
        }
        if (!ids.contains(instanceId)) {
            ids.add(instanceId);
        }
    }

    // JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** The API's date format (util/TimeFormatter in the app): ISO 8601 with milliseconds, in UTC. */
    static String isoDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
