/*
 * Stand-in for the app's REST backend (https://market.example/api/1/): the bus ticket endpoints
 * (tickets/...). Places, stations, operators and the daily schedules come from the seed key
 * "bus-tickets"; bookings take seats, move the buyer's balance and are recorded as sales. It does
 * not use any class of the app.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

/**
 * Pre-inquiry (the places, stations and operators), inquiry (the journeys of a route on a date,
 * with prices, and of the way back) and booking (seats, balance, sale).
 */
final class BusTicketRoutes {

    private static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");

    private final BackendData data;
    private final JsonObject bus;
    /** Inquiries by id: the request, the product and the routes offered, by route id. */
    private final Map<Long, JsonObject> inquiries = new HashMap<>();
    /** Seats taken per route id (a schedule on a date). */
    private final Map<String, Long> seatsTaken = new HashMap<>();
    /** Answers of bookings by payment id, so a repeated payment id books nothing twice. */
    private final Map<String, JsonObject> bookings = new HashMap<>();
    private long nextInquiryId = 7001;

    private BusTicketRoutes(BackendData data) {
        this.data = data;
        this.bus = data.seed.getAsJsonObject("bus-tickets");
    }

    static void register(BackendServer server, BackendData data) {
        BusTicketRoutes routes = new BusTicketRoutes(data);
        server.route("POST", "tickets/(\\d+)/pre-inquiry", routes::preInquiry);
        server.route("POST", "tickets/(\\d+)/inquiry", routes::inquiry);
        server.route("POST", "tickets/(\\d+)/book/([^/]+)", routes::book);
    }

    private JsonObject busProduct(long productId) {
        JsonObject product = data.products.get(productId);
        if (product == null || !"bus-ticket".equals(str(product, "type"))) {
            throw new BackendServer.HttpError(404, "bus ticket product not found");
        }
        return product;
    }

    // Pre-inquiry

    private JsonElement preInquiry(BackendServer.Call call) {
        busProduct(call.pathLong(1));
        JsonObject response = new JsonObject();
        response.add("locations", bus.get("locations").deepCopy());
        response.add("stations", bus.get("stations").deepCopy());
        response.add("transports", bus.get("transports").deepCopy());
        response.addProperty("status", "success");
        response.addProperty("success", true);
        return response;
    }

    // Inquiry

    private JsonElement inquiry(BackendServer.Call call) {
        JsonObject product = busProduct(call.pathLong(1));
        JsonObject request = call.json();
        long adults = num(request, "adults");
        long children = num(request, "children");
        if (adults < 1 || children < 0) {
            throw new BackendServer.HttpError(400, "at least one adult travels");
        }
        String originId = str(request, "origin-id");
        String destinationId = str(request, "destination-id");
        if (location(originId) == null || location(destinationId) == null || originId.equals(destinationId)) {
            throw new BackendServer.HttpError(400, "unknown route " + originId + " - " + destinationId);
        }
        LocalDate departureDate = date(str(request, "departure-date"));
        if (departureDate.isBefore(LocalDate.now(ZONE))) {
            throw new BackendServer.HttpError(400, "the departure date has passed");
        }
        LocalDate returnDate = null;
        if (str(request, "return-date") != null) {
            returnDate = date(str(request, "return-date"));
            if (returnDate.isBefore(departureDate)) {
                throw new BackendServer.HttpError(400, "the return date is before the departure date");
            }
        }

        JsonObject offered = new JsonObject();
        JsonObject response = new JsonObject();
        long inquiryId = nextInquiryId++;
        response.addProperty("inquiry-id", inquiryId);
        response.addProperty("status", "success");
        response.addProperty("service-fee", num(product, "fixed-fee"));
        response.add("details", new JsonObject());
        response.add("departure", routes(originId, destinationId, departureDate, adults, children, offered));
        if (returnDate != null) {
            response.add("return", routes(destinationId, originId, returnDate, adults, children, offered));
        }

        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("product-id", num(product, "product-id"));
        inquiry.addProperty("adults", adults);
        inquiry.addProperty("children", children);
        inquiry.addProperty("round-trip", returnDate != null);
        inquiry.add("routes", offered);
        inquiries.put(inquiryId, inquiry);
        return response;
    }

    /** The routes of the schedules from origin to destination that still have the seats asked for. */
    private JsonArray routes(String originId, String destinationId, LocalDate date, long adults, long children,
                             JsonObject offered) {
        JsonArray routes = new JsonArray();
        for (JsonElement e : bus.getAsJsonArray("schedules")) {
            JsonObject schedule = e.getAsJsonObject();
            JsonObject from = station(str(schedule, "origin-station"));
            JsonObject to = station(str(schedule, "destination-station"));
            String routeId = str(schedule, "id") + "@" + date;
            if (!originId.equals(str(from, "location-id")) || !destinationId.equals(str(to, "location-id"))
                    || freeSeats(schedule, routeId) < adults + children) {
                continue;
            }
            long start = date.atTime(LocalTime.parse(str(schedule, "departure"))).atZone(ZONE).toEpochSecond();
            long minutes = num(schedule, "minutes");
            JsonObject transport = transport(str(schedule, "transport-code"));

            JsonObject step = new JsonObject();
            step.addProperty("route-id", routeId);
            step.addProperty("transport-code", str(schedule, "transport-code"));
            step.addProperty("vessel", str(transport, "name-en"));
            step.addProperty("bus-logo", str(transport, "logo"));
            step.addProperty("origin", str(location(originId), "name"));
            step.addProperty("origin-id", str(from, "id"));
            step.addProperty("destination", str(location(destinationId), "name"));
            step.addProperty("destination-id", str(to, "id"));
            step.addProperty("start-timestamp", start);
            step.addProperty("end-timestamp", start + minutes * 60);
            for (String kind : new String[]{"adult", "child", "infant"}) {
                long price = num(schedule, kind + "-price");
                step.addProperty(kind + "-price", price);
                step.addProperty(kind + "-fare", price);
                step.addProperty(kind + "-taxes-fees", 0);
            }
            JsonArray steps = new JsonArray();
            steps.add(step);

            JsonObject route = new JsonObject();
            route.addProperty("id", routeId);
            route.addProperty("duration", String.format("%dh %02dm", minutes / 60, minutes % 60));
            route.addProperty("total", adults * num(schedule, "adult-price") + children * num(schedule, "child-price"));
            route.addProperty("processing-fee", num(schedule, "processing-fee"));
            route.add("steps", steps);
            routes.add(route);
            offered.add(routeId, route);
        }
        return routes;
    }

    // Booking

    /**
     * Books the outbound journey (and the return one of a round trip) of an inquiry for its
     * passengers: the buyer pays the fares, the journeys' processing fees and the service fee.
     */
    private JsonElement book(BackendServer.Call call) {
        JsonObject user = call.user();
        String paymentId = call.path(2);
        if (bookings.containsKey(paymentId)) {
            return bookings.get(paymentId);
        }
        JsonObject inquiry = inquiries.get(call.pathLong(1));
        if (inquiry == null) {
            throw new BackendServer.HttpError(404, "inquiry not found");
        }
        JsonObject body = call.json();
        JsonObject offered = inquiry.getAsJsonObject("routes");
        JsonObject outbound = offered.getAsJsonObject(String.valueOf(str(body, "departure-id")));
        if (outbound == null) {
            throw new BackendServer.HttpError(400, "the outbound journey is not one of the inquiry's");
        }
        JsonObject inbound = null;
        if (inquiry.get("round-trip").getAsBoolean()) {
            JsonArray returns = body.getAsJsonArray("return-journey");
            String returnId = returns == null || returns.size() == 0 ? null
                    : str(returns.get(0).getAsJsonObject(), "journey-id");
            inbound = returnId == null ? null : offered.getAsJsonObject(returnId);
            if (inbound == null || inbound == outbound) {
                throw new BackendServer.HttpError(400, "a round trip needs a return journey of the inquiry");
            }
        }

        long travellers = num(inquiry, "adults") + num(inquiry, "children");
        JsonArray passengers = body.getAsJsonArray("passengers");
        if (passengers == null || passengers.size() != travellers) {
            throw new BackendServer.HttpError(400, "one name is needed for each of the " + travellers + " passengers");
        }
        for (JsonElement e : passengers) {
            if (blank(str(e.getAsJsonObject(), "first-name")) || blank(str(e.getAsJsonObject(), "last-name"))) {
                throw new BackendServer.HttpError(400, "every passenger needs a first and a last name");
            }
        }
        if (blank(str(body, "name")) || blank(str(body, "phone-number"))) {
            throw new BackendServer.HttpError(400, "the buyer's name and phone number are required");
        }

        JsonObject product = busProduct(num(inquiry, "product-id"));
        long fares = num(outbound, "total") + (inbound != null ? num(inbound, "total") : 0);
        long fees = num(outbound, "processing-fee") + (inbound != null ? num(inbound, "processing-fee") : 0);
        long cost = fares + fees + num(product, "fixed-fee");
        if (num(user, "balance") < cost) {
            throw new BackendServer.HttpError(402, "insufficient balance");
        }
        for (JsonObject route : inbound != null ? new JsonObject[]{outbound, inbound} : new JsonObject[]{outbound}) {
            String routeId = str(route, "id");
            if (freeSeats(schedule(routeId), routeId) < travellers) {
                throw new BackendServer.HttpError(409, "not enough seats left on " + routeId);
            }
        }
        for (JsonObject route : inbound != null ? new JsonObject[]{outbound, inbound} : new JsonObject[]{outbound}) {
            String routeId = str(route, "id");
            seatsTaken.put(routeId, seatsTaken.getOrDefault(routeId, 0L) + travellers);
        }

        String bookingCode = "BUS" + paymentId.replace("-", "").substring(0, 8).toUpperCase();
        recordSale(user, product, cost, bookingCode, body);

        JsonObject response = new JsonObject();
        response.addProperty("booking-code", bookingCode);
        response.addProperty("status", "success");
        response.addProperty("success", true);
        response.addProperty("message", "booked " + travellers + " seat(s)");
        response.addProperty("ticket-price", fares);
        response.addProperty("supplier-fee", fees);
        bookings.put(paymentId, response);
        return response;
    }

    /** Takes the cost off the buyer's balance and records the sale and its balance trail entry. */
    private void recordSale(JsonObject user, JsonObject product, long cost, String bookingCode, JsonObject body) {
        JsonObject sale = data.recordSale(UUID.randomUUID().toString(), user, num(product, "product-id"), cost, cost);
        sale.addProperty("agent-commission", num(product, "agent-commission"));
        sale.addProperty("customer-name", str(body, "name"));
        sale.addProperty("customer-phone-number", str(body, "phone-number"));
        sale.addProperty("booking-code", bookingCode);
    }

    // Seed look-ups

    private long freeSeats(JsonObject schedule, String routeId) {
        return num(schedule, "seats") - seatsTaken.getOrDefault(routeId, 0L);
    }

    private JsonObject schedule(String routeId) {
        String scheduleId = routeId.substring(0, routeId.indexOf('@'));
        return find("schedules", "id", scheduleId);
    }

    private JsonObject location(String id) {
        return find("locations", "id", id);
    }

    private JsonObject station(String id) {
        return find("stations", "id", id);
    }

    private JsonObject transport(String code) {
        return find("transports", "code", code);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : bus.getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (NullPointerException | DateTimeParseException e) {
            throw new BackendServer.HttpError(400, "expected a date as yyyy-MM-dd: " + value);
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
