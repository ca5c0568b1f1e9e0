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
import java.util.concurrent.atomic.AtomicLong;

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
        server.route("GET", "search/sale-history-by-phone", call -> {
            // The customer phone numbers of the user's own sales that begin with the typed digits.
            JsonArray phones = new JsonArray();
            String prefix = data.prefixOf(str(call.user(), "country"));
            String typed = lower(call.query("query-string"));
            for (JsonObject sale : data.sales.values()) {
                String phone = data.normalizedPhone(str(sale, "customer-phone-number"), prefix);
                if (num(sale, "seller-id") == call.userId() && phone != null
                        && phone.startsWith(typed) && !phones.contains(new JsonPrimitive(phone))) {
                    phones.add(phone);
                }
            }
            return phones;
        });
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
        Map<String, JsonObject> sales = new HashMap<>();
        Map<String, JsonObject> qrOrders = new HashMap<>();
        AtomicLong lastCode = new AtomicLong(1000);
        server.route("PUT", "orders/([^/]+)", call -> {
            JsonObject user = call.user();
            String id = call.pathText(1);
            if (sales.containsKey(id)) {
                throw new BackendServer.HttpError(409, "order already placed");
            }
            boolean agent = BackendData.isAgent(user);
            JsonObject sale = sale(data, id, call.json(), agent ? num(user, "user-id") : 0);
            JsonObject payment = sale.getAsJsonObject("payment");
            pay(data, user, sale);
            take(data, sale);
            sales.put(id, sale);
            // Listed among the buyer's orders as the seeded ones are, with its status and receipt.
            JsonObject order = sale.deepCopy();
            order.addProperty("qr-item-id", id);
            order.addProperty("buyer-id", num(user, "user-id"));
            order.addProperty("title", str(sale.getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject(), "product-name"));
            order.addProperty("currency", str(payment, "currency"));
            order.addProperty("at", System.currentTimeMillis());
            data.orders.put(id, order);
            return null;
        });
        server.route("GET", "sales/physical-product-order/([^/]+)",
                call -> BackendServer.found(sales.get(call.pathText(1)), "order"));
        server.route("POST", "qr/encode/physical-products", call -> {
            JsonObject order = call.json();
            sale(data, "check", order, 0);
            String code = "PO" + lastCode.incrementAndGet();
            qrOrders.put(code, order);
            JsonObject qr = new JsonObject();
            qr.addProperty("id", code);
            return qr;
        });
        server.route("GET", "qr/decode/physical-products",
                call -> BackendServer.found(qrOrders.get(call.query("code")), "order code"));
        server.route("POST", "qr/sell/physical-products", call -> {
            JsonObject agent = call.user();
            JsonObject request = call.json();
            String code = str(request, "code");
            JsonObject order = qrOrders.get(code);
            if (order == null) {
                throw new BackendServer.HttpError(404, "order code not found or already sold");
            }
            String id = str(request, "order-id");
            if (id == null || sales.containsKey(id)) {
                throw new BackendServer.HttpError(409, "order id missing or already used");
            }
            JsonObject sale = sale(data, id, order, num(agent, "user-id"));
            // The agent takes the customer's cash and pays the merchants' prices and shipping from
            // the balance.
            pay(data, agent, sale);
            take(data, sale);
            qrOrders.remove(code);
            sales.put(id, sale);
            return null;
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

    /**
     * A sale in the answer form of sales/physical-product-order: one order per merchant with its
     * shipping fee, checked against the catalog (stock, and the list price the app was shown).
     * Items are priced at what the customer pays; for an agent's sale the total commission is the
     * part of that over the list prices, so the agent pays the list prices and shipping.
     */
    private static JsonObject sale(BackendData data, String id, JsonObject order, long agentId) {
        JsonObject shipping = order.getAsJsonObject("shipping");
        JsonObject customer = order.getAsJsonObject("customer");
        JsonArray items = order.getAsJsonArray("items");
        if (shipping == null || customer == null || items == null || items.size() == 0) {
            throw new BackendServer.HttpError(400, "customer, shipping and items are required");
        }
        JsonObject region = shipping.getAsJsonObject("region");
        JsonArray feeItems = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = data.physicalProducts.get(num(item, "product-id"));
            if (product == null) {
                throw new BackendServer.HttpError(404, "physical product not found");
            }
            if (num(item, "quantity") <= 0 || num(item, "quantity") > num(product, "quantity")) {
                throw new BackendServer.HttpError(409, str(product, "name") + " is sold out");
            }
            // The app sends the product's list price (what an agent pays) it was shown.
            if (item.has("expected-price") && num(item, "expected-price") != num(product, "price")) {
                throw new BackendServer.HttpError(409, "the price of " + str(product, "name") + " has changed");
            }
            JsonObject feeItem = new JsonObject();
            feeItem.addProperty("product-id", num(item, "product-id"));
            feeItem.addProperty("quantity", num(item, "quantity"));
            feeItems.add(feeItem);
        }
        JsonObject feeRequest = new JsonObject();
        feeRequest.add("items", feeItems);
        // The app asks for shipping fees by the region's first level (the province).
        String regionCode = region == null ? null : str(region, "region1");
        feeRequest.addProperty("region", regionCode == null ? "default" : regionCode);
        JsonArray fees = shippingInfo(data, feeRequest).getAsJsonArray("shipping-info");

        JsonArray orders = new JsonArray();
        long total = 0;
        long commission = 0;
        int n = 0;
        for (JsonElement f : fees) {
            JsonObject fee = f.getAsJsonObject();
            JsonArray shippable = new JsonArray();
            long orderTotal = num(fee, "shipping-fee-amount");
            String merchant = null;
            for (JsonElement e : fee.getAsJsonArray("items")) {
                JsonObject product = data.physicalProducts.get(num(e.getAsJsonObject(), "product-id"));
                long quantity = num(e.getAsJsonObject(), "quantity");
                // The customer pays the discount price, or else the srp (ShippableProduct.getExpectedSRP).
                long price = num(product, "discount-price") > 0 ? num(product, "discount-price") : num(product, "srp");
                merchant = str(product, "merchant-name");
                JsonObject item = new JsonObject();
                item.addProperty("quantity", quantity);
                item.addProperty("product-id", num(product, "product-id"));
                item.addProperty("product-name", str(product, "name"));
                item.addProperty("product-description", str(product, "detail"));
                item.addProperty("currency", str(product, "currency"));
                item.addProperty("price", price);
                shippable.add(item);
                orderTotal += price * quantity;
                // An agent's commission is what the customer pays over the list price.
                commission += agentId == 0 ? 0 : (price - num(product, "price")) * quantity;
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", "ordered");
            status.addProperty("date", BackendData.isoDate(System.currentTimeMillis()));
            JsonArray statuses = new JsonArray();
            statuses.add(status);
            JsonObject o = new JsonObject();
            o.addProperty("shippable-order-id", id + "-" + (++n));
            o.addProperty("currency", num(fee, "shipping-fee-amount") >= 0 ? str(fee, "shipping-fee-currency") : null);
            o.addProperty("shipping-fee", num(fee, "shipping-fee-amount"));
            o.addProperty("total", orderTotal);
            o.addProperty("merchant-name", merchant);
            o.add("items", shippable);
            o.add("shipping-status", statuses);
            orders.add(o);
            total += orderTotal;
        }
        JsonObject c = new JsonObject();
        c.addProperty("customer-name", str(customer, "name"));
        c.addProperty("email-address", str(customer, "email-address"));
        c.addProperty("phone-number", str(customer, "phone-number"));
        c.addProperty("city", str(shipping, "city"));
        c.addProperty("postcode", str(shipping, "postcode"));
        c.addProperty("address-1", str(shipping, "address-1"));
        c.addProperty("address-2", str(shipping, "address-2"));
        if (region != null) {
            c.add("region", region);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("total-sale-amount", total);
        payment.addProperty("total-commission", commission);
        payment.addProperty("currency", "IDR");
        JsonObject sale = new JsonObject();
        sale.addProperty("status", "confirmed");
        sale.addProperty("customer-shippable-order-id", id);
        sale.add("customer", c);
        sale.add("orders", orders);
        sale.add("payment", payment);
        sale.addProperty("created-at", BackendData.isoDate(System.currentTimeMillis()));
        return sale;
    }

    /**
     * Takes the sale's total less its commission from the user's balance, a physical sale in the
     * trail; 402 when it is not enough.
     */
    private static void pay(BackendData data, JsonObject user, JsonObject sale) {
        JsonObject payment = sale.getAsJsonObject("payment");
        long amount = num(payment, "total-sale-amount") - num(payment, "total-commission");
        long balance = num(user, "balance");
        if (balance < amount) {
            throw new BackendServer.HttpError(402, "not enough balance");
        }
        data.addBalance(user, "physical-sale", -amount).add("order-detail", sale);
    }

    /** Takes the sold items out of stock. */
    private static void take(BackendData data, JsonObject sale) {
        for (JsonElement o : sale.getAsJsonArray("orders")) {
            for (JsonElement e : o.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject product = data.physicalProducts.get(num(e.getAsJsonObject(), "product-id"));
                product.addProperty("quantity", num(product, "quantity") - num(e.getAsJsonObject(), "quantity"));
            }
        }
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
