/*
 * Stand-in endpoints of the location announcement part: the signed-in user's sales location, its
 * position, position type and schedule (valid until a time of day, or weekly opening times). The
 * locations live in BackendData.locations (seed key "locations"), which the agents map reads too:
 * the user's latest entry is the announced one, each update adds an entry, a stop removes them.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import static com.dorsarex.tappmarket.backend.BackendData.str;

final class LocationRoutes {

    /** The app's API date format (util/TimeFormatter), in UTC. */
    private static final DateTimeFormatter API_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);

    private final BackendData data;

    private LocationRoutes(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        LocationRoutes routes = new LocationRoutes(data);
        server.route("GET", "users/me/location", routes::load);
        server.route("PUT", "users/me/location", routes::update);
        server.route("DELETE", "users/me/location", routes::delete);
    }

    /** The stored location with its remaining time worked out now; {} when nothing is announced. */
    private JsonElement load(BackendServer.Call call) {
        JsonObject stored = latest(call.userId());
        JsonObject answer = new JsonObject();
        if (stored == null) {
            return answer;
        }
        ZoneId zone = BackendData.zoneOf(call.user());
        long now = System.currentTimeMillis();
        answer.add("position", stored.get("position").deepCopy());
        answer.addProperty("position-type", str(stored, "position-type"));
        JsonObject schedule = stored.getAsJsonObject("schedule");
        JsonObject out = new JsonObject();
        out.addProperty("type", str(schedule, "type"));
        if ("valid-until".equals(str(schedule, "type"))) {
            long until = schedule.get("until").getAsLong();
            out.addProperty("time", API_TIME.format(Instant.ofEpochMilli(until)));
            out.addProperty("remaining-time", Math.max(0, until - now));
        } else {
            out.add("rows", schedule.get("rows").deepCopy());
            out.addProperty("remaining-time", openFor(schedule.getAsJsonArray("rows"), ZonedDateTime.now(zone)));
        }
        answer.add("schedule", out);
        return answer;
    }

    /**
     * Stores the position, its type and the schedule. A valid-until schedule comes as hours and
     * minutes of the user's day; a time already past today means the same time tomorrow.
     */
    private JsonElement update(BackendServer.Call call) {
        JsonObject body = call.json();
        JsonObject position = body.has("position") && body.get("position").isJsonObject()
                ? body.getAsJsonObject("position") : null;
        if (position == null || !position.has("latitude") || !position.has("longitude")) {
            throw new BackendServer.HttpError(400, "invalid-position", "a position with latitude and longitude is required");
        }
        JsonObject schedule = body.has("schedule") && body.get("schedule").isJsonObject()
                ? body.getAsJsonObject("schedule") : null;
        if (schedule == null) {
            throw new BackendServer.HttpError(400, "invalid-schedule", "a schedule is required");
        }
        JsonObject stored = new JsonObject();
        String type = str(schedule, "type");
        if ("valid-until".equals(type)) {
            if (!schedule.has("hours") || !schedule.has("minutes")) {
                throw new BackendServer.HttpError(400, "invalid-schedule", "hours and minutes are required");
            }
            ZonedDateTime now = ZonedDateTime.now(BackendData.zoneOf(call.user()));
            ZonedDateTime until = now.with(LocalTime.of(schedule.get("hours").getAsInt(), schedule.get("minutes").getAsInt()));
            if (!until.isAfter(now)) {
                until = until.plusDays(1);
            }
            stored.addProperty("type", type);
            stored.addProperty("remaining-time", 0);
            stored.addProperty("until", until.toInstant().toEpochMilli());
        } else if ("opening-times".equals(type)) {
            JsonArray rows = schedule.has("rows") && schedule.get("rows").isJsonArray() ? schedule.getAsJsonArray("rows") : null;
            if (rows == null || rows.size() == 0) {
                throw new BackendServer.HttpError(400, "invalid-schedule", "opening times need at least one row");
            }
            for (JsonElement row : rows) {
                JsonObject r = row.getAsJsonObject();
                if (minutes(r.getAsJsonObject("time-from")) >= minutes(r.getAsJsonObject("time-to"))) {
                    throw new BackendServer.HttpError(400, "invalid-schedule", "opening must come before closing");
                }
            }
            stored.addProperty("type", type);
            stored.addProperty("remaining-time", 0);
            stored.add("rows", rows.deepCopy());
        } else {
            throw new BackendServer.HttpError(400, "invalid-schedule", "unknown schedule type " + type);
        }
        long id = 1;
        for (long known : data.locations.keySet()) {
            id = Math.max(id, known + 1);
        }
        JsonObject location = new JsonObject();
        location.addProperty("location-history-id", id);
        location.addProperty("user-id", call.userId());
        location.add("position", position.deepCopy());
        location.addProperty("position-type", "moving".equals(str(body, "position-type")) ? "moving" : "stationary");
        location.add("schedule", stored);
        data.locations.put(id, location);
        return null;
    }

    private JsonElement delete(BackendServer.Call call) {
        long userId = call.userId();
        if (latest(userId) == null) {
            throw new BackendServer.HttpError(404, "no location is announced");
        }
        data.locations.values().removeIf(location -> location.get("user-id").getAsLong() == userId);
        return null;
    }

    /** The user's latest location entry, or null. */
    private JsonObject latest(long userId) {
        JsonObject latest = null;
        for (JsonObject location : data.locations.values()) {
            if (location.get("user-id").getAsLong() == userId) {
                latest = location;
            }
        }
        return latest;
    }

    /** Milliseconds until today's closing time while a row for today is open now, else 0. */
    private static long openFor(JsonArray rows, ZonedDateTime now) {
        String today = now.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US).toLowerCase(Locale.US);
        int minuteOfDay = now.getHour() * 60 + now.getMinute();
        for (JsonElement row : rows) {
            JsonObject r = row.getAsJsonObject();
            boolean forToday = false;
            for (JsonElement day : r.getAsJsonArray("days")) {
                forToday |= today.equals(day.getAsString());
            }
            int from = minutes(r.getAsJsonObject("time-from"));
            int to = minutes(r.getAsJsonObject("time-to"));
            if (forToday && from <= minuteOfDay && minuteOfDay < to) {
                return (to - minuteOfDay) * 60000L - now.getSecond() * 1000L;
            }
        }
        return 0;
    }

    private static int minutes(JsonObject limit) {
        return limit.get("hour").getAsInt() * 60 + limit.get("minute").getAsInt();
    }
}
