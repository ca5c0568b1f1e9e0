/*
 * Stand-in for the app's REST backend: the balance part (deposits by bank transfer or online
 * payment, promo codes, balance transfers, sales history and consumer orders). It keeps its
 * records in memory, seeded from the "deposit-kinds", "deposit-fees", "bank-transfer-accounts",
 * "promo-codes" and "customer-orders" keys of stubs/backend/seed.json; it does not use any class
 * of the app.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dorsarex.tappmarket.backend.BackendData.isoDate;
import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

/**
 * register builds one instance, and every route it binds shares that instance's maps of deposits,
 * transfers, history entries and redeemed codes, plus the orders map of BackendData. Deposits
 * start as "started"; the user's calls move them to "pending" or "canceled", and posting the
 * payment page moves them to "done" and credits the balance. Balance transfers stay "pending"
 * until confirmed, and lookups by id give 404 unless the caller owns the record. Order lists are
 * paged newest first by "at", which is set at startup from each seeded order's "days-ago".
 */
final class BalanceRoutes {

    /** Paths of the online payment flow's end on the shop host, as the app's web view expects. */
    private static final String END_HOST = "https://shop.example";

    private final BackendServer server;
    private final BackendData data;
    /** Bank transfers and online deposits by id, as BankDepositTransferHistoryEntry JSON plus "user-id". */
    private final Map<String, JsonObject> deposits = new LinkedHashMap<>();
    /** Balance transfers by id: "sender-id", "recipient-id", "amount", "status". */
    private final Map<Long, JsonObject> transfers = new LinkedHashMap<>();
    /** Other history entries (promo codes, sent and received transfers) with "user-id". */
    private final List<JsonObject> history = new ArrayList<>();
    private final Set<String> redeemedCodes = new HashSet<>();
    private final Map<String, JsonObject> orders;
    private long nextTransferId = 7001;
    private long nextDepositId = 90001;

    private BalanceRoutes(BackendServer server, BackendData data) {
        this.server = server;
        this.data = data;
        this.orders = data.orders;
        long now = System.currentTimeMillis();
        JsonArray seededOrders = data.seed.getAsJsonArray("customer-orders");
        if (seededOrders != null) {
            for (JsonElement e : seededOrders) {
                JsonObject order = e.getAsJsonObject();
                order.addProperty("at", now - num(order, "days-ago") * 86400000L);
                orders.put(str(order, "qr-item-id"), order);
            }
        }
    }

    static void register(BackendServer server, BackendData data) {
        BalanceRoutes routes = new BalanceRoutes(server, data);
        // Deposits
        server.route("GET", "deposit-kinds", routes::depositKinds);
        server.route("GET", "bank-transfer-accounts", routes::bankAccounts);
        server.route("GET", "transfer-history", routes::transferHistory);
        server.route("POST", "bank-transfers", routes::startBankTransfer);
        server.route("GET", "bank-transfers/(\\d+)", call -> routes.publicDeposit(routes.ownDeposit(call)));
        server.route("POST", "bank-transfers/(\\d+)", routes::confirmBankTransfer);
        server.route("DELETE", "bank-transfers/(\\d+)", routes::discardBankTransfer);
        server.route("PUT", "deposits/cancel", routes::cancelDeposit);
        server.route("GET", "deposits/payment/(\\d+)", routes::paymentPage);
        server.route("POST", "deposits/payment/(\\d+)", routes::pay);
        // The path names the deposit kind: one route for each kind of the seed.
        Set<String> kinds = new HashSet<>();
        for (Map.Entry<String, JsonElement> country : routes.seedObject("deposit-kinds").entrySet()) {
            for (JsonElement kind : country.getValue().getAsJsonArray()) {
                kinds.add(kind.getAsString());
            }
        }
        for (String kind : kinds) {
            server.route("POST", "deposits/" + java.util.regex.Pattern.quote(kind), call -> routes.startOnlineDeposit(call, kind));
        }
        server.route("GET", "deposits/(\\d+)", call -> routes.publicDeposit(routes.ownDeposit(call)));
        // Promo codes and balance transfers
        server.route("POST", "users/me/top-up/promo-code-redemption", routes::redeem);
        server.route("POST", "balance-transfers", routes::startBalanceTransfer);
        server.route("GET", "balance-transfers/pending/(\\d+)", routes::pendingTransfer);
        server.route("POST", "balance-transfers/pending/(\\d+)", routes::confirmTransfer);
        // Sales history and consumer orders
        server.route("GET", "sales/with-physical-product-orders", routes::salesHistory);
        server.route("GET", "customer/purchases-history-with-physical-products", call -> routes.purchaseHistory(call, false));
        server.route("GET", "customer/purchases-history-with-physical-products-active", call -> routes.purchaseHistory(call, true));
        server.route("GET", "customer/purchase-details-with-qr", routes::orderByQr);
        server.route("GET", "sales/physical-product-order/(\\d+)", routes::orderForSeller);
        // As a sale's, an order's receipt link is opened without a session, as a browser would.
        server.route("GET", "orders/([^/]+)/receipt.pdf",
                call -> routes.orderReceipt((JsonObject) BackendServer.found(routes.orders.get(call.pathText(1)), "order")));
    }

    private static BackendServer.HttpError error(int status, String message) {
        return new BackendServer.HttpError(status, message);
    }

    private JsonObject seedObject(String key) {
        JsonObject object = data.seed.getAsJsonObject(key);
        return object != null ? object : new JsonObject();
    }

    // Deposits

    /** The online deposit kinds offered in the user's country. */
    private JsonElement depositKinds(BackendServer.Call call) {
        JsonElement kinds = seedObject("deposit-kinds").get(str(call.user(), "country"));
        JsonObject result = new JsonObject();
        result.add("supported-deposit-kinds", kinds != null ? kinds : new JsonArray());
        return result;
    }

    private JsonElement bankAccounts(BackendServer.Call call) {
        JsonElement accounts = seedObject("bank-transfer-accounts").get(str(call.user(), "country"));
        return accounts != null ? accounts : new JsonArray();
    }

    private JsonObject bankAccount(JsonObject user, String bankCode) {
        JsonElement accounts = seedObject("bank-transfer-accounts").get(str(user, "country"));
        if (accounts != null && bankCode != null) {
            for (JsonElement e : accounts.getAsJsonArray()) {
                if (bankCode.equals(str(e.getAsJsonObject(), "bank-code"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw error(400, "unknown bank account " + bankCode);
    }

    private static long positiveAmount(JsonObject body) {
        long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
        if (amount <= 0) {
            throw error(400, "the amount must be above zero");
        }
        return amount;
    }

    private JsonObject newDeposit(JsonObject user, long amount, String status) {
        String id = String.valueOf(nextDepositId++);
        JsonObject deposit = new JsonObject();
        deposit.addProperty("user-id", num(user, "user-id"));
        deposit.addProperty("type", "deposit");
        deposit.addProperty("deposit-id", id);
        deposit.addProperty("bank-transfer-id", id);
        deposit.addProperty("status", status);
        deposit.addProperty("amount", amount);
        deposit.addProperty("transfer-amount", amount);
        deposit.addProperty("original-amount", amount);
        deposit.addProperty("currency", str(user, "currency"));
        deposit.addProperty("transfer-time", isoDate(System.currentTimeMillis()));
        deposits.put(id, deposit);
        return deposit;
    }

    /** The deposit of the path's id when it is the caller's own; 404 otherwise. */
    private JsonObject ownDeposit(BackendServer.Call call) {
        JsonObject deposit = deposits.get(pathString(call));
        if (deposit == null || num(deposit, "user-id") != call.userId()) {
            throw error(404, "deposit not found");
        }
        return deposit;
    }

    /** Deposit and order ids are numbers sent as strings. */
    private static String pathString(BackendServer.Call call) {
        return String.valueOf(call.pathLong(1));
    }

    private JsonObject publicDeposit(JsonObject deposit) {
        JsonObject copy = deposit.deepCopy();
        copy.remove("user-id");
        copy.remove("deposit-code");
        return copy;
    }

    /** A bank transfer to one of the bank accounts: started until the user confirms it. */
    private JsonElement startBankTransfer(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.json();
        long amount = positiveAmount(body);
        JsonObject account = bankAccount(user, str(body, "bank-code"));
        JsonObject deposit = newDeposit(user, amount, "started");
        deposit.addProperty("account-kind", "bank");
        deposit.addProperty("bank-name", str(account, "bank-name"));
        deposit.addProperty("account-number", str(account, "account-number"));
        deposit.addProperty("recipient-name", str(account, "account-name"));
        deposit.addProperty("reference-number", str(user, "deposit-code"));
        deposit.addProperty("tapp-fee", 0);
        return publicDeposit(deposit);
    }

    /** The user says the money was sent: the transfer waits for the bank's statement. */
    private JsonElement confirmBankTransfer(BackendServer.Call call) {
        JsonObject deposit = ownDeposit(call);
        if (!"started".equals(str(deposit, "status"))) {
            throw error(409, "the transfer is " + str(deposit, "status"));
        }
        deposit.addProperty("status", "pending");
        return null;
    }

    private JsonElement discardBankTransfer(BackendServer.Call call) {
        JsonObject deposit = ownDeposit(call);
        String status = str(deposit, "status");
        if (!"started".equals(status) && !"confirmed_by_agent".equals(status)) {
            throw error(409, "the transfer is " + status);
        }
        deposit.addProperty("status", "canceled");
        return null;
    }

    /** An online deposit of one of the country's kinds, paid on the payment page. */
    private JsonElement startOnlineDeposit(BackendServer.Call call, String kind) {
        JsonObject user = call.user();
        JsonElement kinds = seedObject("deposit-kinds").get(str(user, "country"));
        if (kinds == null || !kinds.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(kind))) {
            throw error(400, "deposit kind " + kind + " is not offered");
        }
        long amount = positiveAmount(call.json());
        long fee = num(seedObject("deposit-fees"), kind);
        JsonObject deposit = newDeposit(user, amount, "started");
        deposit.addProperty("kind", kind);
        deposit.addProperty("account-kind", "online");
        deposit.addProperty("bank-name", kind);
        deposit.addProperty("tapp-fee", fee);
        String id = str(deposit, "deposit-id");

        JsonObject response = new JsonObject();
        response.addProperty("deposit-id", id);
        response.addProperty("amount", amount);
        response.addProperty("tapp-fee", fee);
        response.addProperty("total-amount", amount + fee);
        response.addProperty("external-flow-start-url", server.baseUrl() + "deposits/payment/" + id);
        JsonArray ends = new JsonArray();
        ends.add("/deposits/" + id + "/done");
        ends.add("/deposits/" + id + "/failed");
        response.add("external-flow-end-urls", ends);
        return response;
    }

    /** The payment page: what is to be paid and where the payer goes afterwards. */
    private JsonElement paymentPage(BackendServer.Call call) {
        JsonObject deposit = deposits.get(pathString(call));
        if (deposit == null) {
            throw error(404, "payment not found");
        }
        JsonObject page = new JsonObject();
        page.addProperty("deposit-id", str(deposit, "deposit-id"));
        page.addProperty("amount", num(deposit, "amount") + num(deposit, "tapp-fee"));
        page.addProperty("currency", str(deposit, "currency"));
        page.addProperty("status", str(deposit, "status"));
        return page;
    }

    /** Pays a started online deposit: its amount is added to the balance; answers the end URL. */
    private JsonElement pay(BackendServer.Call call) {
        JsonObject deposit = deposits.get(pathString(call));
        if (deposit == null) {
            throw error(404, "payment not found");
        }
        if (!"started".equals(str(deposit, "status"))) {
            throw error(409, "the deposit is " + str(deposit, "status"));
        }
        JsonObject user = data.user(num(deposit, "user-id"));
        long amount = num(deposit, "amount");
        deposit.addProperty("status", "done");
        JsonObject trailDeposit = publicDeposit(deposit);
        data.addBalance(user, "deposit", amount).add("deposit", trailDeposit);
        JsonObject result = new JsonObject();
        result.addProperty("location", END_HOST + "/deposits/" + str(deposit, "deposit-id") + "/done");
        return result;
    }

    /** Cancels an online deposit that was not paid; a paid one stays as it is. */
    private JsonElement cancelDeposit(BackendServer.Call call) {
        long userId = call.userId();
        JsonObject deposit = deposits.get(str(call.json(), "deposit-id"));
        if (deposit == null || num(deposit, "user-id") != userId) {
            throw error(404, "deposit not found");
        }
        if ("started".equals(str(deposit, "status"))) {
            deposit.addProperty("status", "canceled");
        }
        return null;
    }

    /** Deposits, promo codes and transfers of the user, newest first. */
    private JsonElement transferHistory(BackendServer.Call call) {
        long userId = call.userId();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject deposit : deposits.values()) {
            if (num(deposit, "user-id") == userId) {
                entries.add(deposit);
            }
        }
        for (JsonObject entry : history) {
            if (num(entry, "user-id") == userId) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing((JsonObject e) -> str(e, "transfer-time")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject entry : entries) {
            result.add(publicDeposit(entry));
        }
        return result;
    }

    private JsonObject historyEntry(JsonObject user, String type, long amount) {
        JsonObject entry = new JsonObject();
        entry.addProperty("user-id", num(user, "user-id"));
        entry.addProperty("type", type);
        entry.addProperty("amount", amount);
        entry.addProperty("currency", str(user, "currency"));
        entry.addProperty("transfer-time", isoDate(System.currentTimeMillis()));
        history.add(entry);
        return entry;
    }

    // Promo codes

    /** A known code adds its value to the balance, once per code; any other code is not accepted. */
    private JsonElement redeem(BackendServer.Call call) {
        JsonObject user = call.user();
        String code = str(call.json(), "code");
        String key = code == null ? "" : code.trim().toUpperCase(java.util.Locale.ROOT);
        JsonElement value = seedObject("promo-codes").get(key);
        boolean accepted = value != null && !redeemedCodes.contains(key);
        if (accepted) {
            redeemedCodes.add(key);
            long amount = value.getAsLong();
            data.addBalance(user, "code-redeem", amount).addProperty("voucher-code", key);
            historyEntry(user, "promo-code", amount).addProperty("balance-added", amount);
        }
        JsonObject result = new JsonObject();
        result.addProperty("accepted", accepted);
        result.add("balance", server.balance(call));
        return result;
    }

    // Balance transfers

    /** A pending transfer to another user's phone number, within the sender's balance. */
    private JsonElement startBalanceTransfer(BackendServer.Call call) {
        JsonObject sender = call.user();
        JsonObject body = call.json();
        long amount = positiveAmount(body);
        JsonObject recipient = body.has("recipient-id") ? data.user(num(body, "recipient-id"))
                : data.findUser(str(body, "recipient-phone"));
        if (recipient == null || recipient == sender) {
            throw new BackendServer.HttpError(404, "invalid-recipient", "no other user has this phone number");
        }
        if (amount > num(sender, "balance")) {
            throw new BackendServer.HttpError(400, "insufficient-balance", "the amount is more than the balance");
        }
        long id = nextTransferId++;
        JsonObject transfer = new JsonObject();
        transfer.addProperty("sender-id", num(sender, "user-id"));
        transfer.addProperty("recipient-id", num(recipient, "user-id"));
        transfer.addProperty("amount", amount);
        transfer.addProperty("status", "pending");
        transfers.put(id, transfer);
        JsonObject response = new JsonObject();
        response.addProperty("transfer-id", id);
        return response;
    }

    private JsonObject ownTransfer(BackendServer.Call call) {
        JsonObject transfer = transfers.get(call.pathLong(1));
        if (transfer == null || num(transfer, "sender-id") != call.userId()) {
            throw error(404, "transfer not found");
        }
        return transfer;
    }

    private JsonElement pendingTransfer(BackendServer.Call call) {
        JsonObject transfer = ownTransfer(call);
        JsonObject recipient = data.user(num(transfer, "recipient-id"));
        JsonObject pending = new JsonObject();
        pending.addProperty("amount", num(transfer, "amount"));
        pending.addProperty("recipient-name", str(recipient, "name"));
        pending.addProperty("balance-sending-id", call.pathLong(1));
        pending.addProperty("currency", str(call.user(), "currency"));
        pending.addProperty("status", str(transfer, "status"));
        pending.addProperty("recipient-email", str(recipient, "email-address"));
        pending.addProperty("recipient-phone", str(recipient, "phone-number"));
        return pending;
    }

    /** Moves the amount from the sender to the recipient, if the balance still covers it. */
    private JsonElement confirmTransfer(BackendServer.Call call) {
        JsonObject transfer = ownTransfer(call);
        if (!"pending".equals(str(transfer, "status"))) {
            throw error(409, "the transfer is " + str(transfer, "status"));
        }
        JsonObject sender = call.user();
        JsonObject recipient = data.user(num(transfer, "recipient-id"));
        long amount = num(transfer, "amount");
        if (amount > num(sender, "balance")) {
            throw error(400, "the amount is more than the balance");
        }
        data.transfer(sender, recipient, amount);
        transfer.addProperty("status", "done");
        historyEntry(sender, "sent", amount).addProperty("recipient", str(recipient, "name"));
        historyEntry(recipient, "received", amount).addProperty("sender", str(sender, "name"));
        return null;
    }

    // Sales history and consumer orders

    /** One page of the items newest first, before "until" (epoch ms, 0 = now), at most max-items. */
    private static JsonObject page(List<JsonObject> items, BackendServer.Call call) {
        long until = call.queryLong("until", 0);
        long max = call.queryLong("max-items", 20);
        items.sort(Comparator.comparingLong((JsonObject p) -> num(p, "at")).reversed());
        JsonArray history = new JsonArray();
        boolean more = false;
        for (JsonObject item : items) {
            if (until > 0 && num(item, "at") >= until) {
                continue;
            }
            if (history.size() == max) {
                more = true;
                break;
            }
            JsonObject copy = item.deepCopy();
            copy.remove("at");
            history.add(copy);
        }
        JsonObject result = new JsonObject();
        result.add("history", history);
        result.addProperty("has-more", more);
        return result;
    }

    /** The seller's sales and physical orders, as Payment JSON. */
    private JsonElement salesHistory(BackendServer.Call call) {
        long userId = call.userId();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sale : data.sales.values()) {
            if (num(sale, "seller-id") == userId) {
                JsonObject payment = SellRoutes.payment(server, data, sale);
                payment.addProperty("at", num(sale, "at"));
                items.add(payment);
            }
        }
        for (JsonObject order : orders.values()) {
            if (num(order, "seller-id") == userId) {
                JsonObject payment = orderPayment(order);
                payment.addProperty("order-id", str(order, "customer-shippable-order-id"));
                items.add(payment);
            }
        }
        return page(items, call);
    }

    private JsonElement purchaseHistory(BackendServer.Call call, boolean activeOnly) {
        long userId = call.userId();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            boolean active = !"success".equals(str(order, "status")) && !"canceled-by-admin".equals(str(order, "status"));
            if (num(order, "buyer-id") == userId && (active || !activeOnly)) {
                JsonObject payment = orderPayment(order);
                payment.addProperty("qr-item-id", str(order, "qr-item-id"));
                items.add(payment);
            }
        }
        return page(items, call);
    }

    private JsonObject orderPayment(JsonObject order) {
        JsonObject payment = new JsonObject();
        long total = 0;
        JsonArray products = new JsonArray();
        JsonArray orderIds = new JsonArray();
        Map<String, Integer> statuses = new LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("orders")) {
            JsonObject shippable = e.getAsJsonObject();
            total += num(shippable, "total");
            orderIds.add(str(shippable, "shippable-order-id"));
            for (JsonElement item : shippable.getAsJsonArray("items")) {
                JsonObject product = new JsonObject();
                product.addProperty("quantity", num(item.getAsJsonObject(), "quantity"));
                product.addProperty("name", str(item.getAsJsonObject(), "product-name"));
                products.add(product);
            }
            JsonArray shipping = shippable.getAsJsonArray("shipping-status");
            if (shipping != null && shipping.size() > 0) {
                String latest = str(shipping.get(shipping.size() - 1).getAsJsonObject(), "status");
                statuses.put(latest, statuses.containsKey(latest) ? statuses.get(latest) + 1 : 1);
            }
        }
        JsonArray statistics = new JsonArray();
        for (Map.Entry<String, Integer> status : statuses.entrySet()) {
            JsonObject statistic = new JsonObject();
            statistic.addProperty("status", status.getKey());
            statistic.addProperty("number-of-orders", String.valueOf(status.getValue()));
            statistics.add(statistic);
        }
        JsonObject customer = order.getAsJsonObject("customer").deepCopy();
        customer.addProperty("customer-shippable-order-id", str(order, "customer-shippable-order-id"));
        payment.add("customer", customer);
        payment.addProperty("customer-name", str(customer, "customer-name"));
        payment.add("products", products);
        payment.add("shipping-statistics", statistics);
        payment.addProperty("id", str(order, "customer-shippable-order-id"));
        payment.addProperty("type", "physical");
        payment.addProperty("form", "physical");
        payment.addProperty("status", str(order, "status"));
        payment.addProperty("order-status", str(order, "status"));
        payment.addProperty("localized-product-name", str(order, "title"));
        payment.addProperty("currency", str(order, "currency"));
        payment.addProperty("price", total);
        payment.addProperty("total-price", total);
        payment.addProperty("sale-time", isoDate(num(order, "at")));
        payment.add("shippable-order-id", orderIds);
        payment.addProperty("at", num(order, "at"));
        return payment;
    }

    /** ShippableOrderStatus JSON of an order, with its receipt's link on this stand-in. */
    private JsonObject orderStatus(JsonObject order) {
        JsonObject status = order.deepCopy();
        for (String key : new String[]{"buyer-id", "seller-id", "days-ago", "title", "at"}) {
            status.remove(key);
        }
        status.addProperty("created-at", isoDate(num(order, "at")));
        status.addProperty("receipt-url", server.baseUrl() + "orders/" + str(order, "qr-item-id") + "/receipt.pdf");
        return status;
    }

    /** The order's receipt: a one-page PDF listing its title, total, customer and order id. */
    private JsonElement orderReceipt(JsonObject order) {
        return SellRoutes.pdf("TappMarket receipt", str(order, "title"),
                "Total: " + str(order, "currency") + " " + num(order.getAsJsonObject("payment"), "total-sale-amount"),
                "Customer: " + str(order.getAsJsonObject("customer"), "customer-name"),
                "Order: " + str(order, "customer-shippable-order-id"), "Time: " + isoDate(num(order, "at")));
    }

    private JsonElement orderByQr(BackendServer.Call call) {
        JsonObject order = orders.get(call.query("qr-item-id"));
        if (order == null || num(order, "buyer-id") != call.userId()) {
            throw error(404, "order not found");
        }
        return orderStatus(order);
    }

    private JsonElement orderForSeller(BackendServer.Call call) {
        long userId = call.userId();
        String id = pathString(call);
        for (JsonObject order : orders.values()) {
            if (id.equals(str(order, "customer-shippable-order-id")) && num(order, "seller-id") == userId) {
                return orderStatus(order);
            }
        }
        throw error(404, "order not found");
    }
}
