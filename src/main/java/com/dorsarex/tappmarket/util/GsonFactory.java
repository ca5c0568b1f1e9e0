/*
 * Builds the Gson instance for the app's JSON, mapping Java field names to lower-case,
 * dash-separated keys and registering adapters for dates, time zones, UUIDs, URIs and two
 * polymorphic model families. The schedule and transfer-history adapters read a "type" attribute
 * to pick a concrete subclass, then hand the same JSON object back to the Gson context so that
 * subclass's own fields are decoded. Dates use TimeFormatter's format for both parsing and
 * formatting, so both directions share one pattern.
 */
package com.dorsarex.tappmarket.util;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dorsarex.tappmarket.models.location.LocationSchedule;
import com.dorsarex.tappmarket.models.location.OpeningTimesSchedule;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.BonusTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.CreditDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.GenericHistoryItem;
import com.dorsarex.tappmarket.models.transferHistory.NetworkFeeTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.PromoCodeTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.ReceivedTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.SentTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.TransferHistoryEntry;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

public class GsonFactory {
    public static Gson createGson() {
        // LOWER_CASE_WITH_DASHES turns a field such as accountKind into the key account-kind.
        // registerTypeAdapter binds each adapter to its exact type only, not to subclasses, which
        // is what lets the polymorphic adapters delegate to a subclass without calling themselves
        // again.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(TimeZone.class, new TimeZoneAdapter())
                .registerTypeAdapter(LocationSchedule.class, new LocationScheduleAdapter())
                .registerTypeAdapter(UUID.class, new UuidAdapter())
                .registerTypeAdapter(TransferHistoryEntry.class, new TransferHistoryEntryAdapter())
                .registerTypeAdapter(Uri.class, new UriAdapter())
                .create();
    }

    private static class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A ParseException from the shared format is rewrapped as JsonParseException, so the
            // failure reaches the caller of fromJson as an ordinary JSON error.
            String dateString = json.getAsString();
            try {
                return TimeFormatter.getFormat().parse(dateString);
            } catch (ParseException e) {
                throw new JsonParseException("Error parsing date", e);
            }
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(TimeFormatter.getFormat().format(src));
        }
    }

    private static class TimeZoneAdapter implements JsonDeserializer<TimeZone>, JsonSerializer<TimeZone> {
        @Override
        public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognize instead of
            // throwing.
            return TimeZone.getTimeZone(json.getAsString());
        }

        @Override
        public JsonElement serialize(TimeZone src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the zone ID, such as Europe/Berlin, which is the same form getTimeZone reads
            // back.
            return new JsonPrimitive(src.getID());
        }
    }

    private static class LocationScheduleAdapter implements JsonDeserializer<LocationSchedule>, JsonSerializer<LocationSchedule> {
        @Override
        public LocationSchedule deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The concrete schedule class is chosen by the "type" attribute
            if (!json.isJsonObject()) {
                throw new JsonParseException("Expected JsonObject but got " + json.toString());
            }

            JsonObject jsonObject = json.getAsJsonObject();
            // Only the type key is read here; the chosen subclass's normal mapping reads every
            // other field of the same object.
            JsonElement typePrimitive = jsonObject.get("type");
            if (typePrimitive == null) {
                throw new JsonParseException("Expected type attribute missing:" + json.toString());
            }

            String type;
            try {
                type = typePrimitive.getAsString();
            } catch (ClassCastException e) {
                throw new JsonParseException("Expected type attribute to be string: " + json.toString());
            }

            // Tags match exactly and are case-sensitive. For example, {"type":"valid-until",...}
            // becomes a ValidUntilSchedule, while any unknown tag fails the whole parse.
            switch (type) {
                case "opening-times":
                    // Deserializing to the concrete class does not re-enter this adapter, because
                    // the adapter is registered for LocationSchedule only.
                    return context.deserialize(json, OpeningTimesSchedule.class);
                case "valid-until":
                    return context.deserialize(json, ValidUntilSchedule.class);
                default:
                    throw new JsonParseException("Unknown type: " + type);
            }
        }

        @Override
        public JsonElement serialize(LocationSchedule src, Type typeOfSrc, JsonSerializationContext context) {
            // Passing the runtime class writes the subclass's fields; passing the declared
            // LocationSchedule type instead would send the call back into this adapter.
            return context.serialize(src, src.getClass());
        }
    }

    private static class UuidAdapter implements JsonDeserializer<UUID>, JsonSerializer<UUID> {
        @Override
        public UUID deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // Accepts the hyphenated text form, such as 123e4567-e89b-12d3-a456-426614174000;
                // malformed text raises IllegalArgumentException, which is rewrapped here.
                return UUID.fromString(json.getAsString());
            } catch (ClassCastException e) {
                throw new JsonParseException("Expected string", e);
            } catch (IllegalArgumentException e) {
                throw new JsonParseException("Expected UUID string", e);
            }
        }

        @Override
        public JsonElement serialize(UUID src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    /**
     * Deserialize-only: with no serializer registered for TransferHistoryEntry, Gson uses its
     * default handling when writing entries.
     */
    private static class TransferHistoryEntryAdapter implements JsonDeserializer<TransferHistoryEntry> {

        @Override
        public TransferHistoryEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A non-object or a missing type fails the whole parse, unlike an unknown type value,
            // which still decodes further down.
            if (!json.isJsonObject()) {
                throw new JsonParseException("Expected JsonObject but got " + json.toString());
            }

            JsonObject jsonObject = json.getAsJsonObject();

            JsonElement typeField = jsonObject.get("type");
            // account-kind is optional; when it is present, it is read as a string.
            JsonElement accountKind = jsonObject.get("account-kind");

            if (typeField == null) {
                throw new JsonParseException("Expected type attribute missing:" + json.toString());
            }

            String type;
            String accountKindValue = null;
            try {
                type = typeField.getAsString();
                if (accountKind != null)
                    accountKindValue = accountKind.getAsString();
            } catch (ClassCastException e) {
                throw new JsonParseException("Expected type attribute to be string: " + json.toString());
            }

            // A credit account kind wins over type. For example,
            // {"type":"deposit","account-kind":"credit"} becomes a
            // CreditDepositTransferHistoryEntry, not a BankDepositTransferHistoryEntry. Calling
            // equals on the literal lets a null accountKindValue through without error.
            if ("credit".equals(accountKindValue))
                return context.deserialize(json, CreditDepositTransferHistoryEntry.class);

            // Unlike the schedule adapter, an unknown type does not fail here: it falls through to
            // GenericHistoryItem, so entries with unrecognized types still decode.
            switch (type) {
                case "sent":
                    return context.deserialize(json, SentTransferHistoryEntry.class);
                case "received":
                    return context.deserialize(json, ReceivedTransferHistoryEntry.class);
                case "deposit":
                    return context.deserialize(json, BankDepositTransferHistoryEntry.class);
                case "network-fee":
                    return context.deserialize(json, NetworkFeeTransferHistoryEntry.class);
                case "bonus":
                    return context.deserialize(json, BonusTransferHistoryEntry.class);
                case "promo-code":
                    return context.deserialize(json, PromoCodeTransferHistoryEntry.class);
                default:
                    return context.deserialize(json, GenericHistoryItem.class);
            }
        }
    }

    private static class UriAdapter implements JsonDeserializer<Uri>, JsonSerializer<Uri> {

        @Override
        public final Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Uri.parse does not validate its input, so any string decodes, and toString gives
            // back the same text, so values round-trip unchanged.
            return Uri.parse(json.getAsString());
        }

        @Override
        public final JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }
}
