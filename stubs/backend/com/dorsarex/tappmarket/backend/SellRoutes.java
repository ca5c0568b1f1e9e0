/*
 * Stand-in for the app's REST backend (https://market.example/api/1/): selling digital products,
 * bills with and without inquiry, consumer QR purchases and payment status. It works on the data
 * of BackendData (users' balances, sales, balance trail) plus the seed key "bills"; it does not use
 * any class of the app.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static com.dorsarex.tappmarket.backend.BackendData.isoDate;
import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

/** Sales, bills and QR purchases. Every payment moves the payer's balance and records a sale. */
final class SellRoutes {
    private final BackendData data;
    private final BackendServer server;
    /** Unpaid bills by product id and customer id. */
    private final Map<String, JsonObject> bills = new HashMap<>();
    /** Bill inquiries by inquiry id. */
    private final Map<Long, JsonObject> inquiries = new HashMap<>();
    /** Consumers' QR purchases by id. */
    private final Map<String, JsonObject> purchases = new HashMap<>();
    private long nextInquiryId = 5001;

    private SellRoutes(BackendServer server, BackendData data) {
        this.server = server;
        this.data = data;
        JsonArray seeded = data.seed.getAsJsonArray("bills");
        if (seeded != null) {
            for (JsonElement e : seeded) {
                JsonObject bill = e.getAsJsonObject();
                bills.put(num(bill, "product-id") + "/" + str(bill, "customer-id"), bill);
            }
        }
    }

    static void register(BackendServer server, BackendData data) {
        SellRoutes routes = new SellRoutes(server, data);
        server.route("PUT", "sales/([0-9a-f-]+)", routes::sell);
        server.route("GET", "sales/([0-9a-f-]+)", call -> payment(server, data, routes.sale(call, call.path(1))));
        // The receipt link is the sale's unguessable id, opened without a session, as a browser would.
        server.route("GET", "sales/([0-9a-f-]+)/receipt.pdf",
                call -> routes.receipt((JsonObject) BackendServer.found(data.sales.get(call.path(1)), "sale")));
        server.route("GET", "customer/purchase-details", routes::purchaseDetails);
        server.route("GET", "billing/(\\d+)/bill", routes::inquiry);
        server.route("PUT", "billing/(\\d+)/payment/([0-9a-f-]+)", routes::payBill);
        server.route("POST", "qr/encode", routes::encode);
        server.route("GET", "qr/decode", routes::decode);
        server.route("POST", "qr/sell", routes::sellPurchase);
    }

    // Prepaid sales

    /** SaleRequest: the agent pays the product's price. */
    private JsonElement sell(BackendServer.Call call) {
        JsonObject user = call.user();
        String id = call.path(1);
        if (data.sales.containsKey(id)) {
            return null; // the same sale sent again
        }
        JsonObject body = call.json();
        JsonObject product = product(num(body, "product-id"));
        JsonObject sale = newSale(id, user, product, num(product, "price"));
        sale.addProperty("customer-phone-number", str(body, "phone-number"));
        sale.addProperty("customer-email-address", str(body, "email-address"));
        if (body.has("dynamic-input")) {
            sale.add("dynamic-input", body.get("dynamic-input"));
        }
        return null;
    }

    // Bills

    /** BillInquiryResponse for the customer's unpaid bill; 404 for an unknown customer id. */
    private JsonElement inquiry(BackendServer.Call call) {
        call.user();
        long productId = call.pathLong(1);
        JsonObject product = product(productId);
        JsonObject bill = bills.get(productId + "/" + call.query("customer"));
        if (bill == null) {
            throw new BackendServer.HttpError(404, "no unpaid bill for this customer");
        }
        JsonObject response = new JsonObject();
        long inquiryId = nextInquiryId++;
        response.addProperty("inquiry-id", inquiryId);
        response.addProperty("customer-id", str(bill, "customer-id"));
        response.addProperty("customer-name", str(bill, "customer-name"));
        response.addProperty("response-code", 0);
        response.addProperty("status", "bill-found");
        response.addProperty("bill-amount", num(bill, "bill-amount"));
        response.addProperty("total-fee", billFee(product, num(bill, "bill-amount")));
        response.addProperty("amount-to-pay", num(bill, "bill-amount") + billFee(product, num(bill, "bill-amount")));
        response.addProperty("currency", str(product, "currency"));
        JsonObject stored = response.deepCopy();
        stored.addProperty("product-id", productId);
        inquiries.put(inquiryId, stored);
        return response;
    }

    /**
     * Pays a bill: after an inquiry (body with "inquiry-id") the inquired bill, without one the
     * amount in the body or its "amount" dynamic input. The payer is charged as billCharge says.
     */
    private JsonElement payBill(BackendServer.Call call) {
        JsonObject user = call.user();
        long productId = call.pathLong(1);
        String id = call.path(2);
        if (data.sales.containsKey(id)) {
            return null;
        }
        JsonObject product = product(productId);
        JsonObject body = call.json();
        long amount;
        String customerId;
        JsonObject bill = null;
        if (body.has("inquiry-id") && num(body, "inquiry-id") != 0) {
            JsonObject inquiry = inquiries.get(num(body, "inquiry-id"));
            if (inquiry == null || num(inquiry, "product-id") != productId) {
                throw new BackendServer.HttpError(404, "inquiry not found");
            }
            bill = bills.get(productId + "/" + str(inquiry, "customer-id"));
            if (bill == null) {
                throw new BackendServer.HttpError(409, "the bill is already paid");
            }
            amount = num(bill, "bill-amount");
            customerId = str(inquiry, "customer-id");
        } else {
            amount = num(body, "amount-to-pay");
            JsonArray inputs = body.has("dynamic-input") ? body.getAsJsonArray("dynamic-input") : new JsonArray();
            for (JsonElement e : inputs) {
                JsonObject input = e.getAsJsonObject();
                if ("amount".equals(str(input, "input-key")) && amount == 0) {
                    amount = Long.parseLong(str(input, "value").replaceAll("[^0-9]", ""));
                }
            }
            if (amount <= 0) {
                throw new BackendServer.HttpError(400, "an amount to pay is required");
            }
            customerId = null; // the app sends "0": without an inquiry there is no customer id
        }
        long fee = billFee(product, amount);
        JsonObject sale = newSale(id, user, product, billCharge(product, amount));
        sale.addProperty("srp", amount + fee);
        sale.addProperty("bill-amount", amount);
        sale.addProperty("billing-fee", fee);
        sale.addProperty("customer-id", customerId);
        sale.addProperty("customer-phone-number", str(body, "phone-number"));
        if (bill != null) {
            sale.addProperty("customer-name", str(bill, "customer-name"));
        }
        if (body.has("dynamic-input")) {
            sale.add("dynamic-input", body.get("dynamic-input"));
        }
        if (bill != null && "success".equals(str(sale, "status"))) {
            bills.remove(productId + "/" + customerId);
        }
        return null;
    }

    /** The customer's fee on a bill, as the app's BillPaymentSummary reckons it: a percentage of it, or the srp. */
    private static long billFee(JsonObject product, long amount) {
        return product.has("customer-fee-percentage")
                ? (long) (product.get("customer-fee-percentage").getAsFloat() / 100F * amount) : num(product, "srp");
    }

    /**
     * What paying a bill takes off the balance, as BillPaymentSummary reckons it: the bill, its fee
     * and the fixed fee less a percentage commission, or else the bill and the srp less the commission.
     */
    private static long billCharge(JsonObject product, long amount) {
        if (!product.has("agent-commission-percentage")) {
            return amount + num(product, "srp") - num(product, "agent-commission");
        }
        float commission = product.get("agent-commission-percentage").getAsFloat() / 100F * amount;
        return (long) (amount + billFee(product, amount) - commission + Math.abs(num(product, "fixed-fee")));
    }

    // Consumer QR purchases

    /** A consumer's Purchase: kept as pending under a new id, which the QR code carries. */
    private JsonElement encode(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.json();
        long productId = body.has("product") ? num(body.getAsJsonObject("product"), "product-id") : num(body, "product-id");
        JsonObject product = product(productId);
        JsonObject purchase = new JsonObject();
        String id = UUID.randomUUID().toString();
        purchase.addProperty("id", id);
        purchase.addProperty("product-id", productId);
        purchase.add("product", product);
        purchase.addProperty("buyer-id", String.valueOf(num(user, "user-id")));
        purchase.addProperty("buyer-phone", str(body, "buyer-phone"));
        purchase.addProperty("buyer-email", str(body, "buyer-email"));
        if (body.has("dynamic-input")) {
            purchase.add("dynamic-input", body.get("dynamic-input"));
        }
        purchase.addProperty("created", System.currentTimeMillis());
        purchase.addProperty("status", "pending");
        purchases.put(id, purchase);
        JsonObject qrId = new JsonObject();
        qrId.addProperty("id", id);
        return qrId;
    }

    private JsonElement decode(BackendServer.Call call) {
        call.user();
        return BackendServer.found(purchases.get(call.query("code")), "purchase");
    }

    /** An agent completes a scanned purchase: the agent pays, and the answer is the sale id. */
    private JsonElement sellPurchase(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject purchase = (JsonObject) BackendServer.found(purchases.get(str(call.json(), "code")), "purchase");
        if (!"pending".equals(str(purchase, "status"))) {
            throw new BackendServer.HttpError(409, "the purchase is already completed");
        }
        JsonObject product = product(num(purchase, "product-id"));
        JsonObject sale = newSale(UUID.randomUUID().toString(), user, product, num(product, "price"));
        sale.addProperty("customer-phone-number", str(purchase, "buyer-phone"));
        sale.addProperty("customer-email-address", str(purchase, "buyer-email"));
        sale.addProperty("buyer-id", str(purchase, "buyer-id"));
        sale.addProperty("qr-item-id", str(purchase, "id"));
        // A sale that the balance can't cover leaves the purchase pending, for an agent to sell.
        if ("success".equals(str(sale, "status"))) {
            purchase.addProperty("status", "success");
            purchase.addProperty("sale-id", str(sale, "id"));
        }
        return new JsonPrimitive(str(sale, "id"));
    }

    /** The buyer's view of a sale made for one of the buyer's purchases, by sale id. */
    private JsonElement purchaseDetails(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject sale = data.sales.get(call.query("sale-id"));
        if (sale == null || !String.valueOf(num(user, "user-id")).equals(str(sale, "buyer-id"))) {
            throw new BackendServer.HttpError(404, "purchase not found");
        }
        return payment(server, data, sale);
    }

    /** The sale's receipt: a one-page PDF listing the product, price, customer and sale id. */
    private JsonElement receipt(JsonObject sale) {
        JsonObject product = data.products.get(num(sale, "product-id"));
        String[] lines = {"TappMarket receipt", str(product, "localized-description"),
                "Price: " + str(product, "currency") + " " + num(sale, "srp"),
                "Customer: " + str(sale, "customer-phone-number"), "Transaction: " + str(sale, "id"),
                "Time: " + isoDate(num(sale, "at"))};
        return pdf(lines);
    }

    /** A one-page PDF that shows the lines one under another; sales' and orders' receipts use it. */
    static JsonElement pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(String.valueOf(line).replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return BackendServer.file("application/pdf", pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    // Shared

    private JsonObject product(long productId) {
        return (JsonObject) BackendServer.found(data.products.get(productId), "product");
    }

    /** The seller's own sale; 404 for another user's. */
    private JsonObject sale(BackendServer.Call call, String id) {
        JsonObject sale = data.sales.get(id);
        if (sale == null || num(sale, "seller-id") != call.userId()) {
            throw new BackendServer.HttpError(404, "sale not found");
        }
        return sale;
    }

    /**
     * A sale costing the user {@code cost}, taken off the balance and recorded with its trail
     * entry; a short balance records it as balance-check-fail, charging nothing.
     */
    private JsonObject newSale(String id, JsonObject user, JsonObject product, long cost) {
        JsonObject sale = data.recordSale(id, user, num(product, "product-id"),
                num(product, "srp") != 0 ? num(product, "srp") : cost, cost);
        sale.addProperty("agent-commission", num(product, "agent-commission"));
        return sale;
    }

    /** A sale as the app's Payment model, as its status screen, sales history and balance trail read it. */
    static JsonObject payment(BackendServer server, BackendData data, JsonObject sale) {
        JsonObject product = data.products.get(num(sale, "product-id"));
        JsonObject payment = new JsonObject();
        String id = str(sale, "id");
        payment.addProperty("id", id);
        payment.addProperty("product-id", num(sale, "product-id"));
        payment.addProperty("localized-product-name", str(product, "localized-description"));
        payment.addProperty("merchant", str(product, "header"));
        payment.addProperty("type", str(product, "type"));
        payment.addProperty("form", str(product, "form"));
        payment.addProperty("product-image-id", num(product, "product-image-id"));
        payment.addProperty("denomination", num(product, "denomination-amount"));
        payment.addProperty("denomination-currency", str(product, "currency"));
        payment.addProperty("price", num(sale, "srp"));
        payment.addProperty("total-price", num(sale, "price"));
        payment.addProperty("agent-commission", num(sale, "agent-commission"));
        payment.addProperty("currency", str(product, "currency"));
        payment.addProperty("status", str(sale, "status"));
        payment.addProperty("sale-time", isoDate(num(sale, "at")));
        payment.addProperty("customer-name", str(sale, "customer-name"));
        payment.addProperty("customer-phone-number", str(sale, "customer-phone-number"));
        payment.addProperty("customer-email-address", str(sale, "customer-email-address"));
        // A bill's buyer is its customer id; a QR purchase's is the consumer.
        payment.addProperty("buyer-id", sale.has("customer-id") ? str(sale, "customer-id") : str(sale, "buyer-id"));
        payment.addProperty("bill-amount", num(sale, "bill-amount"));
        payment.addProperty("billing-fee", num(sale, "billing-fee"));
        if (sale.has("dynamic-input") && sale.get("dynamic-input").isJsonArray()) {
            payment.add("dynamic-input", entered(product, sale.getAsJsonArray("dynamic-input")));
        }
        payment.addProperty("reference-number", "TM" + id.substring(Math.max(0, id.length() - 8)));
        payment.addProperty("receipt-url", server.baseUrl() + "sales/" + id + "/receipt.pdf");
        return payment;
    }

    /** The values entered for a product's inputs as the app's Input JSON: the input and its "input-value". */
    private static JsonArray entered(JsonObject product, JsonArray values) {
        JsonArray result = new JsonArray();
        for (JsonElement e : values) {
            JsonObject value = e.getAsJsonObject();
            JsonObject input = new JsonObject();
            JsonArray inputs = product.has("inputs") ? product.getAsJsonArray("inputs") : new JsonArray();
            for (JsonElement i : inputs) {
                if (str(i.getAsJsonObject(), "input-key").equals(str(value, "input-key"))) {
                    input = i.getAsJsonObject().deepCopy();
                }
            }
            input.addProperty("input-key", str(value, "input-key"));
            input.addProperty("input-value", str(value, "value"));
            result.add(input);
        }
        return result;
    }
}
