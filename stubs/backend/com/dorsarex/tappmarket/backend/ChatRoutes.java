/*
 * Stand-in for the app's REST backend (https://market.example/api/1/): messages. Chats between
 * users with their text, picture and money-request messages, support issues with their messages,
 * the help channels, notification lookup by id and message search. Seeded from the "chats",
 * "support-issues" and "support-instructions" keys of stubs/backend/seed.json; it does not use any
 * class of the app.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

final class ChatRoutes {

    /** The reply support sends when a request is opened. */
    static final String SUPPORT_GREETING = "Thank you, we received your request \"%s\". Our support team will answer here.";

    private final BackendServer server;
    private final BackendData data;
    /** Chat id to chat: "chat-id", "member-ids", "created-at", "modified-at" and "messages". */
    private final Map<String, JsonObject> chats = new LinkedHashMap<>();
    /** Issue id to issue: the SupportIssue fields, "user-id" and "messages". */
    private final Map<String, JsonObject> issues = new LinkedHashMap<>();
    private long clock;

    private ChatRoutes(BackendServer server, BackendData data) {
        this.server = server;
        this.data = data;
        long now = System.currentTimeMillis();
        clock = now;
        JsonArray seedChats = data.seed.getAsJsonArray("chats");
        if (seedChats != null) {
            for (JsonElement e : seedChats) {
                JsonObject seed = e.getAsJsonObject();
                JsonObject chat = newChat(str(seed, "chat-id"), seed.getAsJsonArray("member-ids"), now);
                for (JsonElement m : seed.getAsJsonArray("messages")) {
                    JsonObject message = m.getAsJsonObject().deepCopy();
                    long at = now - num(message, "minutes-ago") * 60000L;
                    message.remove("minutes-ago");
                    message.addProperty("chat-id", str(chat, "chat-id"));
                    message.addProperty("created-at", at);
                    message.addProperty("modified-at", at);
                    addMessage(chat, message);
                }
            }
        }
        JsonArray seedIssues = data.seed.getAsJsonArray("support-issues");
        if (seedIssues != null) {
            for (JsonElement e : seedIssues) {
                JsonObject seed = e.getAsJsonObject();
                JsonObject issue = newIssue(num(seed, "user-id"), str(seed, "issue-type"), str(seed, "subject"),
                        str(seed, "transaction-id"), now - num(seed, "minutes-ago") * 60000L);
                for (JsonElement m : seed.getAsJsonArray("messages")) {
                    JsonObject message = m.getAsJsonObject();
                    addSupportMessage(issue, str(message, "message"), message.get("from-user").getAsBoolean(),
                            null, num(issue, "created-at") + 60000L * issue.getAsJsonArray("messages").size());
                }
            }
        }
    }

    static ChatRoutes register(BackendServer server, BackendData data) {
        ChatRoutes routes = new ChatRoutes(server, data);
        routes.registerChats();
        routes.registerSupport();
        server.route("GET", "notifications/([^/]+)", call -> routes.notification(call.path(1)));
        return routes;
    }

    /** A time after every earlier one, so that "since" and "before" pages never tie. */
    private long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    // Chats

    private void registerChats() {
        server.route("GET", "chats/list/before", call -> chatList(call, true));
        server.route("GET", "chats/list/since", call -> chatList(call, false));
        server.route("GET", "chats/chat/(\\d+)", call -> chatView(getOrCreateChat(call.userId(), call.pathLong(1)), call.userId()));
        server.route("GET", "chats/info/(\\d+)", call -> memberInfo(call.userId(), call.pathLong(1)));
        server.route("GET", "chats/messages/search", this::searchChatMessages);
        server.route("GET", "chats/([^/]+)/messages/before", call -> messages(call, true));
        server.route("GET", "chats/([^/]+)/messages/since", call -> messages(call, false));
        server.route("PUT", "chats/([^/]+)/messages", this::markRead);
        server.route("POST", "chats/([^/]+)/text", call -> {
            String content = str(call.json(), "content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.HttpError(400, "content is required");
            }
            return postMessage(call, "text", content, null);
        });
        server.route("POST", "chats/([^/]+)/image", call ->
                postMessage(call, "picture", call.parts().get("content"), call.keepPicture("img-" + UUID.randomUUID())));
        server.route("POST", "chats/([^/]+)/([^/]+)/(accept|reject)", this::answerMoneyRequest);
    }

    private JsonObject newChat(String chatId, JsonArray memberIds, long at) {
        JsonObject chat = new JsonObject();
        chat.addProperty("chat-id", chatId);
        chat.add("member-ids", memberIds);
        chat.addProperty("created-at", at);
        chat.addProperty("modified-at", at);
        chat.add("messages", new JsonArray());
        chats.put(chatId, chat);
        return chat;
    }

    private static boolean isMember(JsonObject chat, long userId) {
        for (JsonElement id : chat.getAsJsonArray("member-ids")) {
            if (id.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject chatOf(BackendServer.Call call) {
        JsonObject chat = chats.get(call.path(1));
        if (chat == null || !isMember(chat, call.userId())) {
            throw new BackendServer.HttpError(404, "chat not found");
        }
        return chat;
    }

    private JsonObject getOrCreateChat(long userId, long otherId) {
        if (otherId == userId || data.user(otherId) == null) {
            throw new BackendServer.HttpError(404, "no such member to chat with");
        }
        for (JsonObject chat : chats.values()) {
            if (isMember(chat, userId) && isMember(chat, otherId)) {
                return chat;
            }
        }
        JsonArray members = new JsonArray();
        members.add(userId);
        members.add(otherId);
        return newChat(UUID.randomUUID().toString(), members, tick());
    }

    private void addMessage(JsonObject chat, JsonObject message) {
        chat.getAsJsonArray("messages").add(message);
        chat.addProperty("modified-at", Math.max(num(chat, "modified-at"), num(message, "modified-at")));
    }

    /** The Chat JSON as the given user sees it: the other members, latest message and unread count. */
    private JsonObject chatView(JsonObject chat, long userId) {
        JsonObject view = new JsonObject();
        view.addProperty("chat-id", str(chat, "chat-id"));
        JsonArray members = new JsonArray();
        for (JsonElement id : chat.getAsJsonArray("member-ids")) {
            if (id.getAsLong() == userId) {
                continue;
            }
            JsonObject user = data.user(id.getAsLong());
            JsonObject member = new JsonObject();
            member.addProperty("user-id", id.getAsLong());
            member.addProperty("name", str(user, "name"));
            member.addProperty("profile-picture-id", str(user, "profile-picture-id"));
            members.add(member);
        }
        view.add("members", members);
        int unread = 0;
        JsonObject latest = null;
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (num(message, "user-id") != userId && !message.has("read-at")) {
                unread++;
            }
            latest = message;
        }
        if (latest != null) {
            view.add("latest-message", messageView(latest, userId));
        }
        view.addProperty("unread-count", unread);
        view.addProperty("modified-at", num(chat, "modified-at"));
        view.addProperty("created-at", num(chat, "created-at"));
        return view;
    }

    private static JsonObject messageView(JsonObject message, long userId) {
        JsonObject view = message.deepCopy();
        view.addProperty("is-from-user", num(message, "user-id") == userId);
        return view;
    }

    /** Pages of the user's chats by modification time: older than, or newer than, "timestamp". */
    private JsonElement chatList(BackendServer.Call call, boolean before) {
        long userId = call.userId();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject chat : chats.values()) {
            if (isMember(chat, userId)) {
                found.add(chat);
            }
        }
        return page(found, call, "timestamp", before, "modified-at", c -> chatView(c, userId));
    }

    private JsonElement messages(BackendServer.Call call, boolean before) {
        long userId = call.userId();
        return page(chatOf(call).getAsJsonArray("messages"), call, "timestamp", before, "modified-at",
                m -> messageView(m, userId));
    }

    interface View {
        JsonObject of(JsonObject record);
    }

    /**
     * At most the call's "limit" of the records by their time under timeKey: "before" pages hold the
     * newest records under the time that the call's timeParam names, "since" pages the oldest above
     * it. A "before" page without a time (or with 0, as a store that has synced nothing sends) has
     * no bound.
     */
    private static JsonArray page(Iterable<? extends JsonElement> records, BackendServer.Call call, String timeParam,
                                  boolean before, String timeKey, View view) {
        long time = call.queryLong(timeParam, 0);
        long bound = before && time <= 0 ? Long.MAX_VALUE : time;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : records) {
            long at = num(e.getAsJsonObject(), timeKey);
            if (before ? at < bound : at > bound) {
                found.add(e.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(r -> num(r, timeKey));
        found.sort(before ? byTime.reversed() : byTime);
        long limit = call.queryLong("limit", 20);
        JsonArray result = new JsonArray();
        for (JsonObject record : found) {
            if (result.size() >= limit) {
                break;
            }
            result.add(view.of(record));
        }
        return result;
    }

    private JsonElement markRead(BackendServer.Call call) {
        long userId = call.userId();
        long now = tick();
        for (JsonElement e : chatOf(call).getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (num(message, "user-id") != userId && !message.has("read-at")) {
                message.addProperty("read-at", now);
            }
        }
        return null;
    }

    /** A new message of the user, now, added to the chat. */
    private JsonObject newMessage(JsonObject chat, long userId, String type, String text) {
        long now = tick();
        JsonObject message = new JsonObject();
        message.addProperty("chat-id", str(chat, "chat-id"));
        message.addProperty("message-id", UUID.randomUUID().toString());
        message.addProperty("user-id", userId);
        message.addProperty("message-type", type);
        message.addProperty("message-text", text);
        message.addProperty("created-at", now);
        message.addProperty("modified-at", now);
        addMessage(chat, message);
        return message;
    }

    private JsonElement postMessage(BackendServer.Call call, String type, String text, String imageId) {
        JsonObject message = newMessage(chatOf(call), call.userId(), type, text);
        if (imageId != null) {
            JsonArray images = new JsonArray();
            images.add(imageId);
            message.add("image-ids", images);
            message.add("thumbnail-ids", images.deepCopy());
        }
        return messageView(message, call.userId());
    }

    /** A pending money request of the user to the other member, in the chat of the two. */
    JsonObject postMoneyRequest(long userId, long otherId, long amount, String currency, String text) {
        JsonObject message = newMessage(getOrCreateChat(userId, otherId), userId, "request-money", text);
        message.addProperty("money-amount", amount);
        message.addProperty("currency", currency);
        message.addProperty("money-status", "pending");
        return messageView(message, userId);
    }

    /** Accepting pays the requested amount from the payer's balance to the requester. */
    private JsonElement answerMoneyRequest(BackendServer.Call call) {
        long userId = call.userId();
        JsonObject chat = chatOf(call);
        JsonObject request = null;
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            if (call.path(2).equals(str(e.getAsJsonObject(), "message-id"))) {
                request = e.getAsJsonObject();
            }
        }
        if (request == null || !"request-money".equals(str(request, "message-type"))) {
            throw new BackendServer.HttpError(404, "money request not found");
        }
        if (num(request, "user-id") == userId || !"pending".equals(str(request, "money-status"))) {
            throw new BackendServer.HttpError(409, "this request cannot be answered");
        }
        boolean accept = "accept".equals(call.path(3));
        if (accept) {
            JsonObject payer = data.user(userId);
            JsonObject requester = data.user(num(request, "user-id"));
            long amount = num(request, "money-amount");
            if (num(payer, "balance") < amount) {
                throw new BackendServer.HttpError(402, "insufficient balance");
            }
            data.transfer(payer, requester, amount);
        }
        request.addProperty("money-status", accept ? "accepted" : "rejected");
        request.addProperty("modified-at", tick());
        JsonObject answer = newMessage(chat, userId, accept ? "accept-money-request" : "reject-money-request", null);
        answer.addProperty("money-amount", num(request, "money-amount"));
        answer.addProperty("currency", str(request, "currency"));
        answer.addProperty("money-status", accept ? "accepted" : "rejected");
        return null;
    }

    /** Member info: the other user's balance as seen in the network, and their latest sale. */
    private JsonElement memberInfo(long userId, long otherId) {
        JsonObject other = data.user(otherId);
        if (other == null) {
            throw new BackendServer.HttpError(404, "member not found");
        }
        JsonObject member = new JsonObject();
        member.addProperty("member-id", otherId);
        member.addProperty("name", str(other, "name"));
        member.addProperty("phone-number", str(other, "phone-number"));
        member.addProperty("balance-value", num(other, "balance"));
        member.addProperty("balance-currency", str(other, "currency"));
        JsonObject info = new JsonObject();
        info.add("member", member);
        JsonObject latest = null;
        for (JsonObject sale : data.sales.values()) {
            if (num(sale, "seller-id") == otherId && (latest == null || num(sale, "at") > num(latest, "at"))) {
                latest = sale;
            }
        }
        if (latest != null) {
            JsonObject lastSale = new JsonObject();
            lastSale.addProperty("price", num(latest, "price"));
            lastSale.addProperty("currency", str(other, "currency"));
            lastSale.addProperty("created-at", num(latest, "at"));
            info.add("last-sale", lastSale);
        }
        return info;
    }

    private JsonElement searchChatMessages(BackendServer.Call call) {
        long userId = call.userId();
        String query = lower(call.query("query"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject chat : chats.values()) {
            if (!isMember(chat, userId)) {
                continue;
            }
            for (JsonElement e : chat.getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                String text = lower(str(message, "message-text"));
                if (!query.isEmpty() && text.contains(query)) {
                    found.add(message);
                }
            }
        }
        return page(found, call, "timestamp", true, "created-at", m -> messageView(m, userId));
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    // Support

    private void registerSupport() {
        server.route("GET", "support/instructions", call -> instructions(call.query("locale")));
        server.route("POST", "support/issues", this::createIssue);
        server.route("GET", "support/issues", this::findIssue);
        server.route("GET", "support/issues-before", call -> issueList(call, true));
        server.route("GET", "support/issues-since", call -> issueList(call, false));
        server.route("GET", "support/support-messages/search", this::searchSupportMessages);
        server.route("GET", "support/issues/([^/]+)", call -> issueView(issueOf(call)));
        server.route("GET", "support/issues/([^/]+)/messages-before", call -> supportMessages(call, true));
        server.route("GET", "support/issues/([^/]+)/messages-since", call -> supportMessages(call, false));
        server.route("POST", "support/issues/([^/]+)/messages", call -> {
            String text = str(call.json(), "message");
            if (text == null || text.trim().isEmpty()) {
                throw new BackendServer.HttpError(400, "message is required");
            }
            return supportMessageView(addSupportMessage(issueOf(call), text, true, null, tick()));
        });
        server.route("POST", "support/issues/([^/]+)/image-messages", call ->
                supportMessageView(addSupportMessage(issueOf(call), call.parts().get("content"), true,
                        call.keepPicture("img-" + UUID.randomUUID()), tick())));
        server.route("POST", "support/issues/([^/]+)/messages/read", call -> {
            JsonObject issue = issueOf(call);
            issue.addProperty("new-messages", false);
            JsonArray messages = issue.getAsJsonArray("messages");
            return messages.size() == 0 ? null : supportMessageView(messages.get(messages.size() - 1).getAsJsonObject());
        });
    }

    private JsonElement instructions(String locale) {
        JsonObject all = data.seed.getAsJsonObject("support-instructions");
        JsonElement forLocale = locale == null ? null : all.get(locale);
        return forLocale != null ? forLocale : all.get(str(all, "default"));
    }

    private JsonObject newIssue(long userId, String type, String subject, String transactionId, long at) {
        JsonObject issue = new JsonObject();
        String id = "issue-" + (issues.size() + 1);
        issue.addProperty("id", id);
        issue.addProperty("user-id", userId);
        issue.addProperty("subject", subject);
        issue.addProperty("issue-type", type);
        issue.addProperty("external-id", transactionId);
        issue.addProperty("created-at", at);
        issue.addProperty("updated-at", at);
        issue.addProperty("new-messages", false);
        issue.addProperty("status", "open");
        issue.add("messages", new JsonArray());
        issues.put(id, issue);
        return issue;
    }

    /** The user's issue about the transaction (search=single), or none (204). */
    private JsonElement findIssue(BackendServer.Call call) {
        long userId = call.userId();
        String transactionId = call.query("transaction-id");
        for (JsonObject issue : issues.values()) {
            if (num(issue, "user-id") == userId && transactionId != null && transactionId.equals(str(issue, "external-id"))) {
                return issueView(issue);
            }
        }
        return null;
    }

    /** Opens an issue; support answers a new request at once with its greeting. */
    private JsonElement createIssue(BackendServer.Call call) {
        long userId = call.userId();
        JsonObject request = call.json();
        String type = str(request, "issue-type");
        String subject = str(request, "subject");
        if (type == null || subject == null || subject.trim().isEmpty()) {
            throw new BackendServer.HttpError(400, "issue-type and subject are required");
        }
        String transactionId = str(request, "transaction-id");
        if (transactionId != null) {
            JsonObject sale = data.sales.get(transactionId);
            if (sale == null || num(sale, "seller-id") != userId) {
                throw new BackendServer.HttpError(404, "transaction not found");
            }
        }
        long now = tick();
        JsonObject issue = newIssue(userId, type, subject, transactionId, now);
        addSupportMessage(issue, subject, true, null, now);
        addSupportMessage(issue, String.format(SUPPORT_GREETING, subject), false, null, tick());
        return issueView(issue);
    }

    private JsonObject addSupportMessage(JsonObject issue, String text, boolean fromUser, String imageId, long at) {
        JsonObject message = new JsonObject();
        message.addProperty("id", str(issue, "id") + "-m" + (issue.getAsJsonArray("messages").size() + 1));
        message.addProperty("issue-id", str(issue, "id"));
        message.addProperty("from-user", fromUser);
        message.addProperty("message", text);
        if (imageId != null) {
            JsonArray images = new JsonArray();
            images.add(imageId);
            message.add("image-ids", images);
            message.add("thumbnail-ids", images.deepCopy());
        }
        message.addProperty("created-at", at);
        issue.getAsJsonArray("messages").add(message);
        issue.addProperty("updated-at", at);
        if (!fromUser) {
            issue.addProperty("new-messages", true);
        }
        return message;
    }

    private JsonObject issueOf(BackendServer.Call call) {
        JsonObject issue = issues.get(call.path(1));
        if (issue == null || num(issue, "user-id") != call.userId()) {
            throw new BackendServer.HttpError(404, "support issue not found");
        }
        return issue;
    }

    private static JsonObject issueView(JsonObject issue) {
        JsonObject view = issue.deepCopy();
        view.remove("messages");
        view.remove("user-id");
        return view;
    }

    private static JsonObject supportMessageView(JsonObject message) {
        return message.deepCopy();
    }

    private JsonElement issueList(BackendServer.Call call, boolean before) {
        long userId = call.userId();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject issue : issues.values()) {
            if (num(issue, "user-id") == userId) {
                found.add(issue);
            }
        }
        return page(found, call, "time", before, "updated-at", ChatRoutes::issueView);
    }

    private JsonElement supportMessages(BackendServer.Call call, boolean before) {
        return page(issueOf(call).getAsJsonArray("messages"), call, "time", before, "created-at",
                ChatRoutes::supportMessageView);
    }

    private JsonElement searchSupportMessages(BackendServer.Call call) {
        long userId = call.userId();
        String query = lower(call.query("query"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject issue : issues.values()) {
            if (num(issue, "user-id") != userId) {
                continue;
            }
            for (JsonElement e : issue.getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (!query.isEmpty() && lower(str(message, "message")).contains(query)) {
                    found.add(message);
                }
            }
        }
        return page(found, call, "timestamp", true, "created-at", ChatRoutes::supportMessageView);
    }

    // Notifications

    private JsonElement notification(String id) {
        for (JsonObject n : data.notifications) {
            if (id.equals(str(n, "id"))) {
                return notificationView(n);
            }
        }
        throw new BackendServer.HttpError(404, "notification not found");
    }

    /** A stored notification as the app's Notification JSON. */
    static JsonObject notificationView(JsonObject n) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", str(n, "id"));
        notification.addProperty("locale", str(n, "locale"));
        notification.addProperty("topic", str(n, "topic"));
        notification.addProperty("title", str(n, "title"));
        notification.addProperty("message", str(n, "message"));
        notification.addProperty("created", num(n, "at"));
        notification.addProperty("picture-uri", str(n, "picture-uri"));
        return notification;
    }
}
