package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

/**
 * Tuition fees: a bill inquiry by student id and phone (students and their bills held in the seed's
 * "tuition-students"), a payment started for selected bills, and its confirmation, which takes
 * what the agent pays from the agent's balance and marks the bills paid.
 */
final class TuitionRoutes {
    private final BackendData data;
    private final Map<Long, JsonObject> inquiries = new HashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final Set<String> paidBills = new HashSet<>();
    private long nextId = 1;

    private TuitionRoutes(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        TuitionRoutes routes = new TuitionRoutes(data);
        server.route("POST", "tuitions/(\\d+)/bill-inquiry", routes::inquiry);
        server.route("POST", "tuitions/(\\d+)/payments", routes::startPayment);
        server.route("PUT", "tuitions/(\\d+)/payments/(\\d+)", routes::confirmPayment);
    }

    private JsonObject product(long productId) {
        JsonObject product = data.products.get(productId);
        if (product == null || !"tuition".equals(str(product, "type"))) {
            throw new BackendServer.HttpError(404, "tuition product not found");
        }
        return product;
    }

    private JsonElement inquiry(BackendServer.Call call) {
        call.user();
        long productId = call.pathLong(1);
        product(productId);
        JsonObject body = call.json();
        String studentId = body.has("student-id") && !body.get("student-id").isJsonNull() ? body.get("student-id").getAsString() : "";
        String phone = body.has("student-phone") && !body.get("student-phone").isJsonNull() ? body.get("student-phone").getAsString() : "";
        JsonObject student = null;
        for (JsonElement e : data.seed.getAsJsonArray("tuition-students")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "product-id") == productId && str(s, "id").equals(studentId.trim())) {
                student = s;
            }
        }
        if (student == null) {
            throw new BackendServer.HttpError(400, "student-id not found");
        }
        if (!String.valueOf(data.normalizedPhone(str(student, "phone"), "62")).equals(data.normalizedPhone(phone, "62"))) {
            throw new BackendServer.HttpError(400, "student-phone does not match the student");
        }
        JsonArray bills = new JsonArray();
        for (JsonElement b : student.getAsJsonArray("bills")) {
            if (!paidBills.contains(str(b.getAsJsonObject(), "id"))) {
                bills.add(b);
            }
        }
        long inquiryId = nextId++;
        JsonObject studentOut = new JsonObject();
        studentOut.addProperty("id", str(student, "id"));
        studentOut.addProperty("name", str(student, "name"));
        JsonObject response = new JsonObject();
        response.addProperty("inquiry-id", inquiryId);
        response.add("student", studentOut);
        response.add("bills", bills);
        JsonObject held = response.deepCopy();
        held.addProperty("product-id", productId);
        inquiries.put(inquiryId, held);
        return response;
    }

    private JsonElement startPayment(BackendServer.Call call) {
        long userId = call.userId();
        long productId = call.pathLong(1);
        JsonObject product = product(productId);
        JsonObject body = call.json();
        JsonObject inquiry = inquiries.get(body.has("inquiry-id") ? body.get("inquiry-id").getAsLong() : -1);
        if (inquiry == null || num(inquiry, "product-id") != productId) {
            throw new BackendServer.HttpError(404, "inquiry not found");
        }
        JsonArray billIds = body.has("bill-ids") ? body.getAsJsonArray("bill-ids") : new JsonArray();
        if (billIds.size() == 0) {
            throw new BackendServer.HttpError(400, "bill-ids: select at least one bill");
        }
        long amount = 0;
        String currency = str(product, "currency");
        for (JsonElement id : billIds) {
            JsonObject bill = null;
            for (JsonElement b : inquiry.getAsJsonArray("bills")) {
                if (str(b.getAsJsonObject(), "id").equals(id.getAsString())) {
                    bill = b.getAsJsonObject();
                }
            }
            if (bill == null || paidBills.contains(id.getAsString())) {
                throw new BackendServer.HttpError(400, "bill-ids: bill " + id.getAsString() + " is not open");
            }
            amount += num(bill, "amount");
        }
        long fees = product.has("fixed-fee") ? num(product, "fixed-fee") : 0;
        long commission = product.has("agent-commission") ? num(product, "agent-commission") : 0;
        JsonObject payment = new JsonObject();
        payment.addProperty("payment-id", String.valueOf(70000 + nextId++));
        payment.addProperty("bill-amount", amount);
        payment.addProperty("fees", fees);
        payment.addProperty("agent-commission", commission);
        payment.addProperty("customer-pays", amount + fees);
        payment.addProperty("agent-pays", amount + fees - commission);
        payment.addProperty("currency", currency);
        JsonObject held = payment.deepCopy();
        held.addProperty("product-id", productId);
        held.addProperty("user-id", userId);
        held.add("bill-ids", billIds);
        held.addProperty("status", "started");
        payments.put(str(payment, "payment-id"), held);
        return payment;
    }

    private JsonElement confirmPayment(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject payment = payments.get(String.valueOf(call.pathLong(2)));
        if (payment == null || num(payment, "product-id") != call.pathLong(1)
                || num(payment, "user-id") != num(user, "user-id")) {
            throw new BackendServer.HttpError(404, "payment not found");
        }
        if (!"started".equals(str(payment, "status"))) {
            throw new BackendServer.HttpError(409, "payment is already " + str(payment, "status"));
        }
        JsonObject body = call.json();
        if (!body.has("status") || !"confirmed".equals(body.get("status").getAsString())) {
            throw new BackendServer.HttpError(400, "status must be confirmed");
        }
        long agentPays = num(payment, "agent-pays");
        if (num(user, "balance") < agentPays) {
            throw new BackendServer.HttpError(402, "not enough balance");
        }
        for (JsonElement id : payment.getAsJsonArray("bill-ids")) {
            if (paidBills.contains(id.getAsString())) {
                throw new BackendServer.HttpError(409, "bill " + id.getAsString() + " is already paid");
            }
        }
        for (JsonElement id : payment.getAsJsonArray("bill-ids")) {
            paidBills.add(id.getAsString());
        }
        payment.addProperty("status", "confirmed");
        if (body.has("payer-phone") && !body.get("payer-phone").isJsonNull()) {
            payment.addProperty("payer-phone", body.get("payer-phone").getAsString());
        }
        // The status screen loads the payment as a sale, by the payment id.
        JsonObject sale = data.recordSale(str(payment, "payment-id"), user, num(payment, "product-id"),
                num(payment, "customer-pays"), agentPays);
        sale.addProperty("bill-amount", num(payment, "bill-amount"));
        sale.addProperty("billing-fee", num(payment, "fees"));
        sale.addProperty("customer-phone-number", str(payment, "payer-phone"));
        return null;
    }
}
