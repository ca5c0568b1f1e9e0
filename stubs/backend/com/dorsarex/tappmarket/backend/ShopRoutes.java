/*
 * Stand-in routes of the shop part: search, physical products by category and by id. Computed
 * from the catalog in BackendData; no class of the app is used.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(BackendServer server, BackendData data) {
        Map<Long, List<String>> recentSearches = new HashMap<>();

        server.route("GET", "search/products", call -> search(data, call.query("query-string")));
        server.route("GET", "search/recent", call -> {
            JsonObject user = call.userOrNull();
            JsonArray result = new JsonArray();
            if (user != null) {
                String prefix = lower(call.query("query-string"));
                for (String query : recentSearches.getOrDefault(num(user, "user-id"), new ArrayList<>())) {
                    if (lower(query).startsWith(prefix)) {
                        result.add(new JsonPrimitive(query));
                    }
                }
            }
            return result;
        });
        server.route("POST", "search/recent", call -> {
            String query = str(call.json(), "query-string");
            List<String> queries = recentSearches.computeIfAbsent(call.userId(), id -> new ArrayList<>());
            queries.remove(query);
            queries.add(0, query);
            return null;
        });
        server.route("GET", "search/sale-history-by-phone", call -> new JsonArray());
        server.route("GET", "physical-product-categories/(\\d+)/products", call -> {
            JsonObject category = (JsonObject) BackendServer.found(data.categories.get(call.pathLong(1)), "category");
            JsonObject response = new JsonObject();
            JsonArray products = category.getAsJsonArray("physical-products");
            response.add("products", products == null ? new JsonArray() : products);
            JsonArray subcategories = new JsonArray();
            JsonArray children = category.getAsJsonArray("child-categories");
            if (children != null) {
                for (JsonElement child : children) {
                    subcategories.add(BackendData.shallow(child.getAsJsonObject()));
                }
            }
            response.add("subcategories", subcategories);
            return response;
        });
        server.route("POST", "orders/shipping-info", call -> shippingInfo(data, call.json()));
        server.route("GET", "physical-products/(\\d+)",
                call -> BackendServer.found(data.physicalProducts.get(call.pathLong(1)), "physical product"));
    }

    /**
     * One shipping entry per merchant: the region's fee plus a fee per item. Without a region the
     * fee is not known yet, so the entry gives the range over all regions instead.
     */
    static JsonObject shippingInfo(BackendData data, JsonObject request) {
        JsonObject fees = data.seed.getAsJsonObject("shipping-fees");
        JsonObject regions = fees.getAsJsonObject("regions");
        String region = str(request, "region");
        Map<String, JsonArray> byMerchant = new java.util.LinkedHashMap<>();
        Map<String, Long> quantities = new HashMap<>();
        for (JsonElement e : request.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = data.physicalProducts.get(num(item, "product-id"));
            if (product == null) {
                throw new BackendServer.HttpError(404, "physical product not found");
            }
            String merchant = str(product, "merchant-name");
            byMerchant.computeIfAbsent(merchant, m -> new JsonArray()).add(item);
            quantities.merge(merchant, num(item, "quantity"), Long::sum);
        }
        long min = Long.MAX_VALUE;
        long max = 0;
        for (Map.Entry<String, JsonElement> e : regions.entrySet()) {
            min = Math.min(min, e.getValue().getAsLong());
            max = Math.max(max, e.getValue().getAsLong());
        }
        JsonArray info = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byMerchant.entrySet()) {
            long itemsFee = num(fees, "per-item") * quantities.get(e.getKey());
            JsonObject entry = new JsonObject();
            if (region == null || region.isEmpty()) {
                entry.addProperty("shipping-fee-amount", 0);
                entry.addProperty("shipping-fee-range", (min + itemsFee) + " - " + (max + itemsFee));
            } else {
                JsonElement fee = regions.has(region) ? regions.get(region) : regions.get("default");
                entry.addProperty("shipping-fee-amount", fee.getAsLong() + itemsFee);
            }
            entry.addProperty("shipping-fee-currency", str(fees, "currency"));
            entry.add("items", e.getValue());
            entry.addProperty("shipping-description", str(fees, "description") + " (" + e.getKey() + ")");
            info.add(entry);
        }
        JsonObject response = new JsonObject();
        response.add("shipping-info", info);
        return response;
    }

    /** Products, categories and physical products whose names hold the query, ignoring case. */
    private static JsonObject search(BackendData data, String query) {
        String q = lower(query).trim();
        JsonArray products = new JsonArray();
        JsonArray categories = new JsonArray();
        JsonArray physical = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonObject product : data.products.values()) {
                if (matches(q, product, "localized-description", "header", "header-secondary")) {
                    products.add(product);
                }
            }
            for (JsonObject category : data.categories.values()) {
                if (matches(q, category, "category-localized-title", "header-secondary")) {
                    categories.add(BackendData.shallow(category));
                }
            }
            for (JsonObject product : data.physicalProducts.values()) {
                if (matches(q, product, "name", "detail")) {
                    physical.add(product);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("products", products);
        result.add("categories", categories);
        result.add("physical-products", physical);
        return result;
    }

    private static boolean matches(String q, JsonObject o, String... keys) {
        for (String key : keys) {
            if (o.has(key) && lower(str(o, key)).contains(q)) {
                return true;
            }
        }
        return false;
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
