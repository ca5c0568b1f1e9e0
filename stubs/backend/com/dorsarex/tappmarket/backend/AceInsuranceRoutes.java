package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

/**
 * ACE insurance (seed key "ace-insurance": products and issued policies): the products, a policy
 * by id for renewal, a price verified for a contract, and a payment started with the contact,
 * confirmed with the contract (checked, priced, taken from the agent's balance, a policy issued)
 * and summarised with its policy id.
 */
final class AceInsuranceRoutes {
    private static final String BASE = "ace-insurances/ace-v4";
    private static final String[] PERSON_FIELDS = {"name", "national-id", "gender", "date-of-birth"};

    private final BackendData data;
    private final JsonObject seed;
    private final Map<String, JsonObject> payments = new HashMap<>();
    private long nextId = 1;

    private AceInsuranceRoutes(BackendData data) {
        this.data = data;
        this.seed = data.seed.getAsJsonObject("ace-insurance");
    }

    static void register(BackendServer server, BackendData data) {
        AceInsuranceRoutes routes = new AceInsuranceRoutes(data);
        server.route("GET", BASE, call -> routes.seed.getAsJsonArray("products"));
        server.route("GET", BASE + "/policies/(\\d+)", routes::policy);
        server.route("POST", BASE + "/payment-price-verification", routes::verifyPrice);
        server.route("POST", BASE + "/payments", routes::startPayment);
        server.route("PUT", BASE + "/payments/(\\d+)", routes::confirmPayment);
        server.route("GET", BASE + "/payments/(\\d+)", routes::summary);
    }

    private JsonElement policy(BackendServer.Call call) {
        call.user();
        String id = String.valueOf(call.pathLong(1));
        JsonObject policies = seed.getAsJsonObject("policies");
        return BackendServer.found(policies.get(id), "policy " + id);
    }

    private JsonObject product(String coverId) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "cover-id").equals(coverId)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.HttpError(400, "cover-id: no such product " + coverId);
    }

    /** The price of the contract's configuration, from the product's pricing lines. */
    private long price(JsonObject contract) {
        JsonObject product = product(str(contract, "cover-id"));
        JsonObject configuration = contract.getAsJsonObject("configuration");
        if (configuration == null) {
            throw new BackendServer.HttpError(400, "configuration is required");
        }
        for (JsonElement e : product.getAsJsonObject("configuration-options").getAsJsonArray("pricing-lines")) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "benefit-id").equals(str(configuration, "benefit-id"))
                    && str(line, "insured-persons-id").equals(str(configuration, "insured-persons-id"))
                    && str(line, "duration-id").equals(str(configuration, "duration-id"))) {
                return num(line, "price");
            }
        }
        throw new BackendServer.HttpError(400, "configuration: no price for this plan");
    }

    private long agentPrice(long price) {
        return price - price * num(seed, "agent-commission-percent") / 100;
    }

    private JsonObject contract(BackendServer.Call call) {
        JsonObject body = call.json();
        if (!body.has("policy-details") || !body.get("policy-details").isJsonObject()) {
            throw new BackendServer.HttpError(400, "policy-details are required");
        }
        return body.getAsJsonObject("policy-details");
    }

    private JsonElement verifyPrice(BackendServer.Call call) {
        JsonObject user = call.user();
        long price = price(contract(call));
        long agentPrice = agentPrice(price);
        JsonObject verified = new JsonObject();
        verified.addProperty("currency", str(user, "currency"));
        verified.addProperty("customer-price", price);
        verified.addProperty("agent-price", agentPrice);
        verified.addProperty("agent-balance", num(user, "balance"));
        verified.addProperty("agent-balance-after-payment", num(user, "balance") - agentPrice);
        return verified;
    }

    private JsonElement startPayment(BackendServer.Call call) {
        long userId = call.userId();
        JsonObject body = call.json();
        JsonObject payment = new JsonObject();
        String id = String.valueOf(80000 + nextId++);
        payment.addProperty("payment-id", id);
        payment.addProperty("user-id", userId);
        payment.addProperty("status", "started");
        payment.add("email", body.get("email"));
        payment.add("phone", body.get("phone"));
        payments.put(id, payment);
        JsonObject answer = new JsonObject();
        answer.addProperty("payment-id", id);
        return answer;
    }

    private static void require(JsonObject object, String where, String... fields) {
        for (String field : fields) {
            if (object == null || !object.has(field) || object.get(field).isJsonNull()
                    || object.get(field).getAsString().trim().isEmpty()) {
                throw new BackendServer.HttpError(400, where + field + " is required");
            }
        }
    }

    private JsonElement confirmPayment(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject payment = payments.get(String.valueOf(call.pathLong(1)));
        if (payment == null || num(payment, "user-id") != num(user, "user-id")) {
            throw new BackendServer.HttpError(404, "payment not found");
        }
        if (!"started".equals(str(payment, "status"))) {
            throw new BackendServer.HttpError(409, "payment is already " + str(payment, "status"));
        }
        JsonObject contract = contract(call);
        require(contract.getAsJsonObject("main-insured"), "main-insured.", PERSON_FIELDS);
        require(contract, "", "mobile-phone-number");
        long price = price(contract);
        long agentPrice = agentPrice(price);
        if (num(user, "balance") < agentPrice) {
            throw new BackendServer.HttpError(402, "not enough balance");
        }
        String policyId = String.valueOf(7700001 + seed.getAsJsonObject("policies").size());
        payment.addProperty("status", "confirmed");
        payment.addProperty("policy-id", policyId);
        JsonObject policy = new JsonObject();
        policy.add("policy-details", contract);
        policy.addProperty("ace-insurance-policy-id", policyId);
        policy.addProperty("product-id", num(seed, "product-id"));
        policy.addProperty("sales-log-id", str(payment, "payment-id"));
        policy.addProperty("created-at", Instant.now().toString());
        seed.getAsJsonObject("policies").add(policyId, policy);
        // The status screen loads the payment as a sale, by the payment id.
        JsonObject sale = data.recordSale(str(payment, "payment-id"), user, num(seed, "product-id"),
                price, agentPrice);
        sale.addProperty("customer-name", str(contract.getAsJsonObject("main-insured"), "name"));
        sale.addProperty("customer-phone-number", str(contract, "mobile-phone-number"));
        sale.addProperty("customer-email-address", str(contract, "email-address"));
        return null;
    }

    private JsonElement summary(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject payment = payments.get(String.valueOf(call.pathLong(1)));
        if (payment == null || num(payment, "user-id") != num(user, "user-id")) {
            throw new BackendServer.HttpError(404, "payment not found");
        }
        JsonObject summary = new JsonObject();
        summary.add("policy-id", payment.get("policy-id"));
        return summary;
    }
}
