/*
 * Stand-in for the app's REST backend (https://market.example/api/1/, network/TappMarketService in
 * the app). The app's tests and its start command talk to this server instead. It keeps its data
 * in memory, seeded from stubs/backend/seed.json, computes each answer from that data, and speaks
 * JSON only (Gson trees with the API's dashed names); it does not use any class of the app.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dorsarex.tappmarket.backend.BackendData.isoDate;
import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

/**
 * One HTTP server routing by method and path pattern (relative to /api/1/; a path outside it from
 * its leading slash). Requests are handled one at a time on the server's thread, so the data needs
 * no locking.
 */
public final class BackendServer {

    private static final String PREFIX = "/api/1/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final BackendData data;
    private final List<Route> routes = new ArrayList<>();
    /** The pictures that the app uploaded, as file answers by the id that each upload answered. */
    private final Map<String, JsonObject> pictures = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        this("stubs/backend/seed.json");
    }

    public BackendServer(String seedPath) {
        data = new BackendData(seedPath);

        // Products and catalog
        route("GET", "products/advertised", this::advertised);
        route("GET", "products/advertised-for-user/(\\d+)", this::advertisedForUser);
        route("GET", "product-catalog", call -> data.catalog);
        route("GET", "categories/(\\d+)", call -> found(data.categories.get(call.pathLong(1)), "category"));
        route("GET", "products/(\\d+)", this::product);
        route("GET", "users/me/recently/products", this::recentlyViewed);
        route("POST", "users/me/recently/products/(\\d+)", this::viewedProduct);

        // Users and sign-in
        route("POST", "sign-in", this::signIn);
        route("POST", "users", this::registerUser);
        route("GET", "users/me", call -> BackendData.publicUser(call.user()));
        route("GET", "users/me/balance", this::balance);
        route("POST", "users/me/add-instance-id", this::addInstanceId);

        // Sales and balance trail
        route("GET", "sales-summary/last-7-days", this::last7DaysSales);
        route("GET", "sales-summary", this::salesSummary);
        route("GET", "balance-trails/with-filter", this::balanceTrail);
        route("GET", "balance-trails/balance-summary", this::balanceSummary);

        // Map, countries, notifications
        route("GET", "locations/in-polygon", this::locationsInPolygon);
        route("GET", "locations/(\\d+)", this::locationHistoryItem);
        route("GET", "countries", call -> data.countries);
        route("GET", "countries/my", this::myCountry);
        route("GET", "countries/mobile-operator-regexp", this::mobileOperators);
        route("GET", "notifications/?", this::notifications);

        // Uploaded pictures at the paths of the app's MarketUrls; others, such as catalog art, are not kept
        route("GET", "tapp-images/([^/]+)", call -> found(pictures.get(call.path(1)), "picture"));
        route("GET", "networks/\\d+/pictures/([^/]+)", call -> found(pictures.get(call.path(1)), "picture"));
        route("GET", "/app/profile-picture/\\d+", call -> found(pictures.get(call.query("id")), "picture"));

        // Each part's endpoints, in a class of its own: PartRoutes.register(this, data);
        SellRoutes.register(this, data);
        AccountsRoutes.register(this, data);
        TuitionRoutes.register(this, data);
        AceInsuranceRoutes.register(this, data);
        BalanceRoutes.register(this, data);
        LocationRoutes.register(this, data);
        ChatRoutes chats = ChatRoutes.register(this, data);
        BusTicketRoutes.register(this, data);
        NetworkRoutes.register(this, data, chats);
        ShopRoutes.register(this, data);
    }

    /** Binds 127.0.0.1 on a free port and returns the port. */
    public int start() {
        return start(0);
    }

    private int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Starts on the port in args[0] (default: a free one), prints the base URL and keeps running. */
    public static void main(String[] args) {
        BackendServer backend = new BackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }

    // HTTP plumbing

    interface Handler {
        /** Returns the JSON to send, or null for 204 No Content. */
        JsonElement handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** An error answer: the status and {"error": message}, with "error-details" when it has a type. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        /** The API's error-details type, such as "unknown-username"; null sends no details. */
        final String type;
        /** The request's fields that the details name as wrong, as a form reads them. */
        final String[] fields;

        HttpError(int status, String message) {
            this(status, null, message);
        }

        HttpError(int status, String type, String message, String... fields) {
            super(message);
            this.status = status;
            this.type = type;
            this.fields = fields;
        }
    }

    void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status;
        JsonElement body;
        try {
            body = dispatch(exchange);
            status = body == null ? 204 : 200;
        } catch (HttpError e) {
            status = e.status;
            body = error(e.getMessage());
            if (e.type != null) {
                JsonObject details = new JsonObject();
                details.addProperty("type", e.type);
                details.addProperty("reason", e.getMessage());
                if (e.fields.length > 0) {
                    details.add("fields", GSON.toJsonTree(e.fields));
                }
                body.getAsJsonObject().add("error-details", details);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = error(e.toString());
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            boolean file = body.isJsonObject() && body.getAsJsonObject().has(FILE_KEY);
            byte[] bytes = file
                    ? java.util.Base64.getDecoder().decode(body.getAsJsonObject().get(FILE_KEY).getAsString())
                    : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", file
                    ? body.getAsJsonObject().get("content-type").getAsString() : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private synchronized JsonElement dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = readBody(exchange.getRequestBody());
        // A path outside the API keeps its leading slash, so only routes that start with one match it.
        String relative = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(relative);
            if (route.method.equals(method) && matcher.matches()) {
                return route.handler.handle(new Call(exchange, matcher, body));
            }
        }
        throw new HttpError(404, "no route for " + method + " " + path);
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static final String FILE_KEY = "file-base64";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]+)\"");

    /** An answer that is a file rather than JSON, such as a PDF receipt. */
    static JsonObject file(String contentType, byte[] bytes) {
        JsonObject file = new JsonObject();
        file.addProperty(FILE_KEY, java.util.Base64.getEncoder().encodeToString(bytes));
        file.addProperty("content-type", contentType);
        return file;
    }

    static JsonElement found(JsonElement element, String what) {
        if (element == null) {
            throw new HttpError(404, what + " not found");
        }
        return element;
    }

    /** One request: path groups, query parameters, JSON or multipart body and the session's user. */
    final class Call {
        private final HttpExchange exchange;
        private final Matcher path;
        private final byte[] bytes;
        private final String body;
        private final Map<String, String> query = new HashMap<>();

        Call(HttpExchange exchange, Matcher path, byte[] bytes) throws UnsupportedEncodingException {
            this.exchange = exchange;
            this.path = path;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
        }

        String path(int group) {
            return path.group(group);
        }

        long pathLong(int group) {
            return Long.parseLong(path.group(group));
        }

        String pathText(int group) {
            return path.group(group);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String body() {
            return body;
        }

        String query(String name) {
            return query.get(name);
        }

        long queryLong(String name, long fallback) {
            String value = query.get(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "query parameter " + name + " is not a number: " + value);
            }
        }

        double queryDouble(String name) {
            String value = query.get(name);
            try {
                return Double.parseDouble(value);
            } catch (NullPointerException | NumberFormatException e) {
                throw new HttpError(400, "query parameter " + name + " is missing or not a number");
            }
        }

        JsonObject json() {
            try {
                JsonElement element = new JsonParser().parse(body);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (JsonSyntaxException e) {
                // answered below
            }
            throw new HttpError(400, "expected a JSON object body");
        }

        /**
         * The parts of a multipart/form-data body by name: text parts as text, others as their bytes
         * (one ISO-8859-1 character a byte).
         */
        Map<String, String> parts() {
            String contentType = header("Content-Type");
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                throw new HttpError(400, "expected a multipart body");
            }
            String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
            Map<String, String> parts = new LinkedHashMap<>();
            for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                Matcher name = PART_NAME.matcher(headers);
                if (!name.find()) {
                    continue;
                }
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                boolean text = headers.toLowerCase(Locale.ROOT).contains("text/plain");
                parts.put(name.group(1), text
                        ? new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : content);
            }
            return parts;
        }

        /** Keeps the body's "picture" part under the id, which the picture routes serve; 400 without one. */
        String keepPicture(String id) {
            String picture = parts().get("picture");
            if (picture == null) {
                throw new HttpError(400, "picture is required");
            }
            byte[] bytes = picture.getBytes(StandardCharsets.ISO_8859_1);
            // The app uploads JPEG or PNG files; a PNG file starts with the byte 0x89.
            pictures.put(id, file(bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg", bytes));
            return id;
        }

        /** The user of the session token in "Authorization: Token <token>"; 401 without one. */
        JsonObject user() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            String token = header != null && header.startsWith("Token ") ? header.substring(6).trim() : null;
            Long userId = data.sessionUser(token);
            if (userId == null) {
                throw new HttpError(401, "a valid session token is required");
            }
            return data.user(userId);
        }

        long userId() {
            return num(user(), "user-id");
        }

        /** The user when a valid token is sent, otherwise null. */
        JsonObject userOrNull() {
            try {
                return user();
            } catch (HttpError e) {
                return null;
            }
        }
    }

    // Products and catalog

    private JsonElement advertised(Call call) {
        return advertisedProducts(new ArrayList<Long>());
    }

    /** Per user, the products the user viewed lately lead the trending section. */
    private JsonElement advertisedForUser(Call call) {
        long userId = call.pathLong(1);
        found(data.user(userId), "user");
        return advertisedProducts(data.recentlyViewed(userId));
    }

    private JsonObject advertisedProducts(List<Long> firstTrending) {
        JsonObject topPicks = data.advertised.getAsJsonObject("top-picks");
        JsonObject top = productLists(ids(topPicks.getAsJsonArray("product-ids")));
        top.addProperty("category-id", num(topPicks, "category-id"));
        top.addProperty("base-url", str(topPicks, "base-url"));
        top.addProperty("image-name", str(topPicks, "image-name"));

        Set<Long> trendingIds = new LinkedHashSet<>(firstTrending);
        trendingIds.addAll(ids(data.advertised.getAsJsonObject("trending").getAsJsonArray("product-ids")));

        JsonObject response = new JsonObject();
        response.add("trending", productLists(new ArrayList<>(trendingIds)));
        response.add("top-picks", top);
        return response;
    }

    /** Splits product ids into "digital-products" and "physical-products". */
    private JsonObject productLists(List<Long> productIds) {
        JsonArray digital = new JsonArray();
        JsonArray physical = new JsonArray();
        for (long id : productIds) {
            if (data.products.containsKey(id)) {
                digital.add(data.products.get(id));
            } else if (data.physicalProducts.containsKey(id)) {
                physical.add(data.physicalProducts.get(id));
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("digital-products", digital);
        lists.add("physical-products", physical);
        return lists;
    }

    private static List<Long> ids(JsonArray array) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : array) {
            ids.add(e.getAsLong());
        }
        return ids;
    }

    /** A digital product as stored, or a physical one as a product of form "physical" in its category. */
    private JsonElement product(Call call) {
        JsonObject physical = data.physicalProducts.get(call.pathLong(1));
        if (physical == null) {
            return found(data.products.get(call.pathLong(1)), "product");
        }
        JsonObject product = new JsonObject();
        product.addProperty("product-id", call.pathLong(1));
        product.addProperty("form", "physical");
        product.addProperty("product-category-id", num(physical, "category-id"));
        product.addProperty("localized-description", str(physical, "name"));
        product.addProperty("currency", str(physical, "currency"));
        product.addProperty("price", num(physical, "price"));
        return product;
    }

    private JsonElement viewedProduct(Call call) {
        long userId = call.userId();
        long productId = call.pathLong(1);
        if (!data.products.containsKey(productId) && !data.physicalProducts.containsKey(productId)) {
            throw new HttpError(404, "product not found");
        }
        data.viewed(userId, productId);
        return null;
    }

    /** CombinedProduct items: a digital product or a physical one, with its category. */
    private JsonElement recentlyViewed(Call call) {
        JsonArray result = new JsonArray();
        for (long id : data.recentlyViewed(call.userId())) {
            JsonObject combined = new JsonObject();
            JsonObject product = data.products.get(id);
            long categoryId;
            if (product != null) {
                combined.add("product", product);
                categoryId = num(product, "product-category-id");
            } else {
                JsonObject physical = data.physicalProducts.get(id);
                combined.add("physical-product", physical);
                categoryId = num(physical, "category-id");
            }
            combined.add("product-category", BackendData.shallow(data.categories.get(categoryId)));
            result.add(combined);
        }
        return result;
    }

    // Users and sign-in

    /** Username and password sign-in, or a Facebook or Google token that a user signed up with. */
    private JsonElement signIn(Call call) {
        JsonObject credentials = call.json();
        String type = str(credentials, "type");
        if ("facebook".equals(type) || "google".equals(type)) {
            JsonObject user = data.findSocialUser(type + "-token", str(credentials, "token"));
            if (user == null) {
                throw new HttpError(401, "no user signed up with this " + type + " account");
            }
            return signInResponse(user);
        }
        if (!"username+password".equals(type)) {
            throw new HttpError(401, "sign-in with " + type + " is not available");
        }
        JsonObject user = data.findUser(str(credentials, "username"));
        String password = str(credentials, "password");
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            throw new HttpError(401, "wrong username or password");
        }
        return signInResponse(user);
    }

    private JsonObject signInResponse(JsonObject user) {
        long userId = num(user, "user-id");
        JsonObject response = new JsonObject();
        response.addProperty("token", data.newSession(userId));
        response.addProperty("account-id", String.valueOf(userId));
        return response;
    }

    /**
     * Creates a consumer from a phone number or email address and a password, or from a Facebook or
     * Google token (which it keeps for later sign-ins), and signs it in. A Google id token names
     * the account's email address and name in its claims, and Facebook's Graph "me" those of the
     * token's account; the user gets them. A phone number that no Indonesian operator's pattern
     * matches or a password shorter than six characters is refused with the reason that the app's
     * registration reads ("invalid-phone", "password-too-simple").
     */
    private JsonElement registerUser(Call call) {
        JsonObject registration = call.json();
        String socialKey = str(registration, "facebook-token") != null ? "facebook-token"
                : str(registration, "google-token") != null ? "google-token" : null;
        String phone = str(registration, "phone");
        String email = str(registration, "email");
        String password = str(registration, "password");
        if (socialKey != null) {
            if (data.findSocialUser(socialKey, str(registration, socialKey)) != null) {
                throw new HttpError(409, "a user signed up with this account already");
            }
            JsonObject claims = socialKey.equals("google-token") ? googleClaims(str(registration, socialKey))
                    : facebookAccount(str(registration, socialKey));
            email = str(claims, "email");
            String login = email != null ? email : socialKey + ":" + str(registration, socialKey);
            String name = str(claims, "name");
            JsonObject user = data.createConsumer(login, phone, email, null, name != null ? name : login,
                    str(registration, "locale"), str(registration, "country"));
            BackendData.linkSocial(user, socialKey, str(registration, socialKey));
            return signInResponse(user);
        }
        String username = phone != null ? phone : email;
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(400, "a phone number or email address and a password are required");
        }
        if (str(registration, "re-password") != null && !password.equals(str(registration, "re-password"))) {
            throw new HttpError(400, "the passwords differ");
        }
        if (phone != null && data.normalizedPhone(phone, data.prefixOf(str(registration, "country"))) == null) {
            throw new HttpError(400, "invalid-registration", "invalid-phone");
        }
        if (password.length() < 6) {
            throw new HttpError(400, "invalid-registration", "password-too-simple");
        }
        if (data.findUser(username) != null) {
            throw new HttpError(409, "a user with this phone number or email address exists");
        }
        String name = str(registration, "display-name") != null ? str(registration, "display-name") : username;
        JsonObject user = data.createConsumer(username, phone, email, password, name,
                str(registration, "locale"), str(registration, "country"));
        return signInResponse(user);
    }

    /** The id, name and e-mail address of the Facebook account behind a token, as Graph "me" answers them. */
    private static JsonObject facebookAccount(String token) {
        org.json.JSONObject me = com.facebook.GraphRequest.me(token, "id,name,email");
        if (me == null) {
            throw new HttpError(401, "the Facebook token is not valid");
        }
        return new JsonParser().parse(me.toString()).getAsJsonObject();
    }

    /** The claims of a Google id token (header.claims.signature, each base64url). */
    private static JsonObject googleClaims(String idToken) {
        String[] parts = idToken.split("\\.");
        try {
            return new JsonParser().parse(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(401, "the Google id token is not valid");
        }
    }

    JsonElement balance(Call call) {
        JsonObject user = call.user();
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", num(user, "balance"));
        balance.addProperty("currency", str(user, "currency"));
        return balance;
    }

    private JsonElement addInstanceId(Call call) {
        long userId = call.userId();
        String instanceId = str(call.json(), "instance-id");
        if (instanceId == null) {
            throw new HttpError(400, "instance-id is required");
        }
        data.addInstanceId(userId, instanceId);
        return null;
    }

    // Sales

    /** The user's successful sales since the start of the day, days - 1 days ago, in the user's zone. */
    private List<JsonObject> recentSales(JsonObject user, int days) {
        ZoneId zone = BackendData.zoneOf(user);
        long since = LocalDate.now(zone).minusDays(Math.max(days, 1) - 1).atStartOfDay(zone).toInstant().toEpochMilli();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject sale : data.sales.values()) {
            if (num(sale, "seller-id") == num(user, "user-id") && "success".equals(str(sale, "status"))
                    && num(sale, "at") >= since) {
                result.add(sale);
            }
        }
        return result;
    }

    /** SaleSummary: one node per day with sales (the day's start) and the total amount sold. */
    private JsonElement last7DaysSales(Call call) {
        JsonObject user = call.user();
        ZoneId zone = BackendData.zoneOf(user);
        TreeMap<LocalDate, Integer> counts = new TreeMap<>();
        long total = 0;
        for (JsonObject sale : recentSales(user, 7)) {
            LocalDate day = Instant.ofEpochMilli(num(sale, "at")).atZone(zone).toLocalDate();
            counts.put(day, counts.containsKey(day) ? counts.get(day) + 1 : 1);
            total += num(sale, "srp");
        }
        JsonArray daily = new JsonArray();
        for (Map.Entry<LocalDate, Integer> day : counts.entrySet()) {
            JsonObject node = new JsonObject();
            node.addProperty("sale-date", isoDate(day.getKey().atStartOfDay(zone).toInstant().toEpochMilli()));
            node.addProperty("count", day.getValue());
            daily.add(node);
        }
        JsonObject summary = new JsonObject();
        summary.add("daily", daily);
        summary.addProperty("total-amount", total);
        summary.addProperty("currency", str(user, "currency"));
        return summary;
    }

    /** PaymentSummary of the last "days" days: one item per product, and the total. */
    private JsonElement salesSummary(Call call) {
        JsonObject user = call.user();
        int days = (int) call.queryLong("days", 7);
        Map<Long, JsonObject> items = new LinkedHashMap<>();
        JsonObject total = summaryItem(str(user, "currency"));
        for (JsonObject sale : recentSales(user, days)) {
            long productId = num(sale, "product-id");
            JsonObject item = items.get(productId);
            if (item == null) {
                JsonObject product = data.products.get(productId);
                item = summaryItem(str(user, "currency"));
                item.addProperty("product-id", productId);
                item.addProperty("title", str(product, "localized-description"));
                item.addProperty("merchant", str(product, "header"));
                items.put(productId, item);
            }
            addSale(item, sale);
            addSale(total, sale);
        }
        List<JsonObject> sorted = new ArrayList<>(items.values());
        sorted.sort(Comparator.comparingDouble((JsonObject item) -> item.get("sale-value").getAsDouble()).reversed());
        JsonArray itemArray = new JsonArray();
        for (JsonObject item : sorted) {
            itemArray.add(item);
        }
        JsonObject summary = new JsonObject();
        summary.add("total", total);
        summary.add("items", itemArray);
        return summary;
    }

    private static JsonObject summaryItem(String currency) {
        JsonObject item = new JsonObject();
        item.addProperty("currency", currency);
        item.addProperty("sale-count", 0);
        item.addProperty("sale-value", 0.0);
        item.addProperty("profit", 0.0);
        return item;
    }

    private static void addSale(JsonObject item, JsonObject sale) {
        item.addProperty("sale-count", num(item, "sale-count") + 1);
        item.addProperty("sale-value", item.get("sale-value").getAsDouble() + num(sale, "srp"));
        item.addProperty("profit", item.get("profit").getAsDouble() + num(sale, "agent-commission"));
    }

    // Balance trail

    /**
     * The user's trail entries as AuditTrail JSON, newest first. Balances are worked back from the
     * user's current balance, so the newest entry ends at it.
     */
    private List<JsonObject> auditTrail(JsonObject user) {
        long userId = num(user, "user-id");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : data.trail) {
            if (num(entry, "user-id") == userId) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparingLong((JsonObject entry) -> num(entry, "at")).reversed());

        List<JsonObject> result = new ArrayList<>();
        long balance = num(user, "balance");
        for (JsonObject entry : entries) {
            long amount = num(entry, "amount");
            JsonObject item = new JsonObject();
            item.addProperty("balance-before", balance - amount);
            item.addProperty("balance", balance);
            item.addProperty("currency", str(user, "currency"));
            item.addProperty("created-at", num(entry, "at"));
            item.addProperty("type", str(entry, "type"));
            item.addProperty("amount", amount);
            addDetail(item, entry, user);
            result.add(item);
            balance -= amount;
        }
        return result;
    }

    /** Adds the detail object that the entry's kind calls for. */
    private void addDetail(JsonObject item, JsonObject entry, JsonObject user) {
        String currency = str(user, "currency");
        long amount = num(entry, "amount");
        if (entry.has("sale-id")) {
            item.add("sale-detail", SellRoutes.payment(this, data, data.sales.get(str(entry, "sale-id"))));
        } else if (entry.has("counterpart-id")) {
            JsonObject other = data.user(num(entry, "counterpart-id"));
            JsonObject sender = amount < 0 ? user : other;
            JsonObject recipient = amount < 0 ? other : user;
            JsonObject transfer = new JsonObject();
            transfer.addProperty("sender-name", str(sender, "name"));
            transfer.addProperty("sender-phone", str(sender, "phone-number"));
            transfer.addProperty("sender-id", num(sender, "user-id"));
            transfer.addProperty("sender-email", str(sender, "email-address"));
            transfer.addProperty("recipient-name", str(recipient, "name"));
            transfer.addProperty("recipient-phone", str(recipient, "phone-number"));
            transfer.addProperty("recipient-id", num(recipient, "user-id"));
            transfer.addProperty("recipient-email", str(recipient, "email-address"));
            transfer.addProperty("amount", Math.abs(amount));
            transfer.addProperty("currency", currency);
            transfer.addProperty("created-at", isoDate(num(entry, "at")));
            item.add("balance-transfer-detail", transfer);
        } else if (entry.has("deposit")) {
            JsonObject deposit = entry.getAsJsonObject("deposit").deepCopy();
            deposit.addProperty("type", "deposit");
            deposit.addProperty("amount", amount);
            deposit.addProperty("transfer-amount", amount);
            deposit.addProperty("original-amount", amount);
            deposit.addProperty("currency", currency);
            deposit.addProperty("transfer-time", isoDate(num(entry, "at")));
            item.add("deposit-detail", deposit);
        } else if (entry.has("order-detail")) {
            item.add("order-detail", entry.get("order-detail"));
        } else if (entry.has("voucher-code")) {
            JsonObject redeem = new JsonObject();
            redeem.addProperty("voucher-code", str(entry, "voucher-code"));
            redeem.addProperty("created-at", isoDate(num(entry, "at")));
            redeem.addProperty("amount", amount);
            redeem.addProperty("currency", currency);
            redeem.addProperty("sale-time", isoDate(num(entry, "at")));
            item.add("code-redeem-detail", redeem);
        }
    }

    /** Whether a trail entry type passes the "show" filter of the balance trail screen. */
    private static boolean shows(String show, String type) {
        if (show == null || show.isEmpty() || show.equals("all")) {
            return true;
        } else if (show.equals("sale")) {
            return type.equals("digital") || type.equals("physical-sale");
        } else if (show.equals("deposit")) {
            return type.equals("deposit") || type.equals("bank-transfer");
        }
        return show.equals(type);
    }

    /** The entries that pass "show" and lie within from-time..to-time (epoch milliseconds). */
    private List<JsonObject> filteredTrail(Call call, JsonObject user) {
        long from = call.queryLong("from-time", 0);
        long to = call.queryLong("to-time", Long.MAX_VALUE);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : auditTrail(user)) {
            long at = num(item, "created-at");
            if (at >= from && at <= to && shows(call.query("show"), str(item, "type"))) {
                result.add(item);
            }
        }
        return result;
    }

    private JsonElement balanceTrail(Call call) {
        List<JsonObject> items = filteredTrail(call, call.user());
        long offset = Math.max(0, call.queryLong("offset", 0));
        long limit = call.queryLong("limit", Long.MAX_VALUE);
        JsonArray page = new JsonArray();
        for (long i = offset; i < items.size() && i < offset + limit; i++) {
            page.add(items.get((int) i));
        }
        return page;
    }

    /**
     * BalanceSummary for the same filter and window as the trail: totals of the matching entries,
     * and the user's balance just before from-time and at to-time.
     */
    private JsonElement balanceSummary(Call call) {
        JsonObject user = call.user();
        long from = call.queryLong("from-time", 0);
        long to = call.queryLong("to-time", Long.MAX_VALUE);
        long increase = 0;
        long decrease = 0;
        List<JsonObject> items = filteredTrail(call, user);
        for (JsonObject item : items) {
            long amount = num(item, "amount");
            if (amount > 0) {
                increase += amount;
            } else {
                decrease -= amount;
            }
        }
        long before = num(user, "balance");
        long after = num(user, "balance");
        for (JsonObject item : auditTrail(user)) {
            long at = num(item, "created-at");
            if (at >= from) {
                before -= num(item, "amount");
            }
            if (at > to) {
                after -= num(item, "amount");
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("total-increase", increase);
        summary.addProperty("total-decrease", decrease);
        summary.addProperty("balance-after", after);
        summary.addProperty("balance-before", before);
        summary.addProperty("count", items.size());
        summary.addProperty("currency", str(user, "currency"));
        return summary;
    }

    // Map

    /** AgentLocations inside the polygon (lon0,lat0)..(lon3,lat3), at most max-agents of them. */
    private JsonElement locationsInPolygon(Call call) {
        double[] lon = new double[4];
        double[] lat = new double[4];
        for (int i = 0; i < 4; i++) {
            lon[i] = call.queryDouble("lon" + i);
            lat[i] = call.queryDouble("lat" + i);
        }
        long max = call.queryLong("max-agents", 100);
        JsonArray result = new JsonArray();
        for (JsonObject location : data.locations.values()) {
            JsonObject position = location.getAsJsonObject("position");
            double x = position.get("longitude").getAsDouble();
            double y = position.get("latitude").getAsDouble();
            if (result.size() < max && inside(x, y, lon, lat)) {
                JsonObject agent = new JsonObject();
                agent.addProperty("longitude", x);
                agent.addProperty("latitude", y);
                agent.addProperty("location-history-id", num(location, "location-history-id"));
                agent.addProperty("position-type", str(location, "position-type"));
                result.add(agent);
            }
        }
        return result;
    }

    /** Ray casting: whether (x, y) lies inside the polygon of the given corners. */
    private static boolean inside(double x, double y, double[] xs, double[] ys) {
        boolean inside = false;
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            if ((ys[i] > y) != (ys[j] > y)
                    && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** AgentLocationHistoryItem: the location with its schedule, and the agent's public details. */
    private JsonElement locationHistoryItem(Call call) {
        JsonObject location = (JsonObject) found(data.locations.get(call.pathLong(1)), "location");
        JsonObject agent = data.user(num(location, "user-id"));

        JsonObject schedule = location.getAsJsonObject("schedule").deepCopy();
        if (schedule.has("until")) {
            long until = schedule.remove("until").getAsLong();
            schedule.addProperty("time", isoDate(until));
            schedule.addProperty("remaining-time", Math.max(0, until - System.currentTimeMillis()));
        }
        JsonObject userLocation = new JsonObject();
        userLocation.add("position", location.get("position"));
        userLocation.add("schedule", schedule);
        userLocation.addProperty("position-type", str(location, "position-type"));

        JsonObject item = new JsonObject();
        item.add("location", userLocation);
        item.addProperty("user-id", num(agent, "user-id"));
        item.addProperty("phone-number", str(agent, "phone-number"));
        item.addProperty("user-profile-picture-id", str(agent, "profile-picture-id"));
        item.addProperty("business-name", str(agent, "business-name"));
        item.addProperty("user-name", str(agent, "name"));
        return item;
    }

    // Countries and notifications

    /** The signed-in user's country, or the first country without a session. */
    private JsonObject countryOf(Call call) {
        return data.country(str(call.userOrNull(), "country"));
    }

    private JsonElement myCountry(Call call) {
        return countryOf(call);
    }

    private JsonElement mobileOperators(Call call) {
        JsonElement operators = data.mobileOperators.get(str(countryOf(call), "country-code"));
        return operators != null ? operators : new JsonArray();
    }

    /** The latest notifications, newest first, as many as "latest" asks (default 10). */
    private JsonElement notifications(Call call) {
        List<JsonObject> sorted = new ArrayList<>(data.notifications);
        sorted.sort(Comparator.comparingLong((JsonObject n) -> num(n, "at")).reversed());
        long latest = call.queryLong("latest", 10);
        JsonArray result = new JsonArray();
        for (JsonObject n : sorted) {
            if (result.size() >= latest) {
                break;
            }
            result.add(ChatRoutes.notificationView(n));
        }
        return result;
    }
}
