/*
 * Agent networks for the backend stand-in: networks with an owner, members and a picture, join
 * codes and invitations by phone number or to share (to the app for a user who may not invite),
 * member search in pages, and money sent to a member of the same network or requested from them
 * in their chat (ChatRoutes). Seeded from the "networks", "network-invitations" and
 * "network-background" keys of seed.json.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorsarex.tappmarket.backend.BackendData.num;
import static com.dorsarex.tappmarket.backend.BackendData.str;

final class NetworkRoutes {

    private final BackendData data;
    /** Network records by id: network-id, name, description, location, owner-id, picture-id, member-ids. */
    private final Map<Long, JsonObject> networks = new LinkedHashMap<>();
    /** Invitations and join codes by their id: invitation-id, network-id, inviter-id, invitee-phone. */
    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();
    /** Where a money request goes, as a message in the chat of the two members. */
    private final ChatRoutes chats;
    private long nextId = 1;

    private NetworkRoutes(BackendData data, ChatRoutes chats) {
        this.data = data;
        this.chats = chats;
        if (data.seed.has("networks")) {
            for (JsonElement e : data.seed.getAsJsonArray("networks")) {
                JsonObject network = e.getAsJsonObject().deepCopy();
                networks.put(num(network, "network-id"), network);
                for (JsonElement member : network.getAsJsonArray("member-ids")) {
                    markMember(data.user(member.getAsLong()), network);
                }
            }
        }
        if (data.seed.has("network-invitations")) {
            for (JsonElement e : data.seed.getAsJsonArray("network-invitations")) {
                JsonObject invitation = e.getAsJsonObject().deepCopy();
                invitations.put(str(invitation, "invitation-id"), invitation);
            }
        }
    }

    static void register(BackendServer server, BackendData data, ChatRoutes chats) {
        NetworkRoutes routes = new NetworkRoutes(data, chats);
        server.route("GET", "networks/my", call -> routes.networkJsonFor(routes.myNetwork(call), call.userId()));
        server.route("GET", "networks/background-image", call -> routes.background());
        server.route("GET", "networks/(\\d+)/members/list", routes::members);
        server.route("GET", "networks/(\\d+)/members/(\\d+)", routes::member);
        server.route("POST", "networks", routes::create);
        server.route("PUT", "networks/(\\d+)", routes::update);
        server.route("POST", "networks/my/picture", routes::picture);
        server.route("POST", "invitations", routes::createInvitation);
        server.route("GET", "networks/invitations/([^/]+)", routes::invitation);
        server.route("POST", "networks/membership", routes::accept);
        server.route("POST", "balance-transfers/money-send/(\\d+)", routes::sendMoney);
        server.route("POST", "balance-transfers/money-request/(\\d+)", routes::requestMoney);
    }

    // Networks

    private JsonObject networkOf(long userId) {
        for (JsonObject network : networks.values()) {
            for (JsonElement member : network.getAsJsonArray("member-ids")) {
                if (member.getAsLong() == userId) {
                    return network;
                }
            }
        }
        return null;
    }

    private JsonObject myNetwork(BackendServer.Call call) {
        JsonObject network = networkOf(call.userId());
        if (network == null) {
            throw new BackendServer.HttpError(404, "the user is in no network");
        }
        return network;
    }

    private JsonObject network(BackendServer.Call call) {
        JsonObject network = networks.get(call.pathLong(1));
        if (network == null || network != networkOf(call.userId())) {
            throw new BackendServer.HttpError(404, "network not found");
        }
        return network;
    }

    private JsonObject background() {
        return data.seed.getAsJsonObject("network-background").deepCopy();
    }

    /** The Network JSON: the network, its owner as the parent of other members, and its counts. */
    private JsonObject networkJson(JsonObject network) {
        JsonObject owner = data.user(num(network, "owner-id"));
        JsonObject json = new JsonObject();
        for (String key : new String[] {"network-id", "name", "description", "location", "owner-id", "picture-id"}) {
            if (network.has(key)) {
                json.add(key, network.get(key));
            }
        }
        json.addProperty("owner-name", str(owner, "name"));
        json.addProperty("sale-fee-currency", str(owner, "currency"));
        json.addProperty("member-count", network.getAsJsonArray("member-ids").size());
        json.addProperty("latest-commission", network.has("latest-commission") ? num(network, "latest-commission") : 0);
        json.add("res", background());
        return json;
    }

    /** Adds the network's owner as "parent" for a member who is not the owner. */
    private JsonObject networkJsonFor(JsonObject network, long userId) {
        JsonObject json = networkJson(network);
        JsonObject owner = data.user(num(network, "owner-id"));
        if (num(network, "owner-id") != userId) {
            json.addProperty("parent-id", num(owner, "user-id"));
            json.addProperty("parent-name", str(owner, "name"));
            json.addProperty("parent-phone", str(owner, "phone-number"));
            json.add("parent-region", owner.get("region"));
        }
        return json;
    }

    private void markMember(JsonObject user, JsonObject network) {
        boolean owner = num(network, "owner-id") == num(user, "user-id");
        user.addProperty("network-member", true);
        user.addProperty("network-owner", owner);
        user.addProperty("member-of-network", String.valueOf(num(network, "network-id")));
        if (owner) {
            user.addProperty("can-invite-members", true);
        }
    }

    /** Creates a network owned by the user, who must be an agent in no network yet. */
    private JsonElement create(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.json();
        if (!BackendData.isAgent(user)) {
            throw new BackendServer.HttpError(403, "only agents can create a network");
        }
        if (networkOf(num(user, "user-id")) != null) {
            throw new BackendServer.HttpError(409, "the user is in a network already");
        }
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new BackendServer.HttpError(400, "a network needs a name");
        }
        long id = 501;
        for (long existing : networks.keySet()) {
            id = Math.max(id, existing + 1);
        }
        JsonObject network = new JsonObject();
        network.addProperty("network-id", id);
        network.addProperty("name", name.trim());
        network.addProperty("description", str(body, "description"));
        network.addProperty("location", str(body, "location"));
        network.addProperty("owner-id", num(user, "user-id"));
        network.addProperty("picture-id", str(body, "picture-id"));
        JsonArray members = new JsonArray();
        members.add(num(user, "user-id"));
        network.add("member-ids", members);
        networks.put(id, network);
        markMember(user, network);
        return null;
    }

    /** The owner changes the name, description or location of the network. */
    private JsonElement update(BackendServer.Call call) {
        JsonObject network = network(call);
        if (num(network, "owner-id") != call.userId()) {
            throw new BackendServer.HttpError(403, "only the owner edits the network");
        }
        JsonObject body = call.json();
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new BackendServer.HttpError(400, "a network needs a name");
        }
        network.addProperty("name", name.trim());
        network.addProperty("description", str(body, "description"));
        if (str(body, "location") != null) {
            network.addProperty("location", str(body, "location"));
        }
        return null;
    }

    /** A new picture for the owner's network, kept under its new picture-id. */
    private JsonElement picture(BackendServer.Call call) {
        JsonObject network = myNetwork(call);
        if (num(network, "owner-id") != call.userId()) {
            throw new BackendServer.HttpError(403, "only the owner changes the picture");
        }
        network.addProperty("picture-id", call.keepPicture("np" + num(network, "network-id") + "-" + nextId++));
        return null;
    }

    // Members

    private JsonElement members(BackendServer.Call call) {
        JsonObject network = network(call);
        long pageSize = call.queryLong("page-size", 20);
        long pageNumber = call.queryLong("page-number", 0);
        String query = call.query("query-string");
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : network.getAsJsonArray("member-ids")) {
            JsonObject user = data.user(id.getAsLong());
            if (id.getAsLong() == call.userId()) {
                continue;
            }
            if (needle.isEmpty() || str(user, "name").toLowerCase(Locale.ROOT).contains(needle)
                    || str(user, "phone-number").contains(needle)) {
                found.add(user);
            }
        }
        JsonArray page = new JsonArray();
        int from = (int) Math.min(found.size(), pageNumber * pageSize);
        int to = (int) Math.min(found.size(), from + pageSize);
        for (JsonObject user : found.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("user-id", num(user, "user-id"));
            item.addProperty("name", str(user, "name"));
            item.addProperty("country", str(user, "country"));
            item.addProperty("phone-number", str(user, "phone-number"));
            item.addProperty("profile-picture-id", str(user, "profile-picture-id"));
            item.addProperty("balance-value", num(user, "balance"));
            item.addProperty("balance-currency", str(user, "currency"));
            page.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("members", page);
        result.addProperty("num-results", found.size());
        return result;
    }

    private JsonElement member(BackendServer.Call call) {
        JsonObject network = network(call);
        long memberId = call.pathLong(2);
        if (networkOf(memberId) != network) {
            throw new BackendServer.HttpError(404, "member not found");
        }
        JsonObject user = data.user(memberId);
        JsonObject member = new JsonObject();
        member.addProperty("member-id", memberId);
        member.addProperty("network-id", num(network, "network-id"));
        member.addProperty("name", str(user, "name"));
        member.addProperty("phone-number", str(user, "phone-number"));
        member.addProperty("profile-picture-id", str(user, "profile-picture-id"));
        member.add("region", user.get("region"));
        member.addProperty("location", str(user, "business-name"));
        member.addProperty("balance-value", num(user, "balance"));
        member.addProperty("balance-currency", str(user, "currency"));
        return member;
    }

    // Invitations

    /**
     * An invitation of the user's network, for one phone number or for anyone; the text holds its
     * link. A share by a user who may not invite to a network invites to the app instead.
     */
    private JsonElement createInvitation(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.json();
        String kind = str(body, "invitation-kind");
        String phone = str(body, "invitee-phone");
        if (!"network-invitation".equals(kind) && !"share".equals(kind)) {
            throw new BackendServer.HttpError(400, "unknown invitation kind: " + kind);
        }
        JsonObject network = networkOf(num(user, "user-id"));
        boolean mayInvite = network != null
                && (num(network, "owner-id") == num(user, "user-id") || isTrue(user, "can-invite-members"));
        if ("network-invitation".equals(kind) && !mayInvite) {
            throw network == null ? new BackendServer.HttpError(404, "the user is in no network")
                    : new BackendServer.HttpError(403, "the user may not invite members");
        }
        // Without a phone number the invitation is a code that anyone may use.
        if (phone != null && !phone.trim().isEmpty()) {
            phone = data.normalizedPhone(phone, data.prefixOf(str(user, "country")));
            if (phone == null) {
                throw new BackendServer.HttpError(400, "not a phone number");
            }
        } else {
            phone = "";
        }
        JsonObject response = new JsonObject();
        if (mayInvite) {
            String id = "n" + num(network, "network-id") + "i" + nextId++;
            JsonObject invitation = new JsonObject();
            invitation.addProperty("invitation-id", id);
            invitation.addProperty("network-id", num(network, "network-id"));
            invitation.addProperty("inviter-id", num(user, "user-id"));
            invitation.addProperty("invitee-phone", phone.isEmpty() ? null : phone);
            invitation.addProperty("invitation-kind", kind);
            invitations.put(id, invitation);
            response.addProperty("invitation-id", id);
            response.addProperty("title", "Join " + str(network, "name"));
            response.addProperty("plain-text-invitation", str(user, "name") + " invites you to the network "
                    + str(network, "name") + ": https://invite.shop.example/n/" + id);
        } else {
            response.addProperty("invitation-id", "a" + num(user, "user-id"));
            response.addProperty("title", "TappMarket");
            response.addProperty("plain-text-invitation", str(user, "name")
                    + " invites you to TappMarket: https://shop.example/app/register");
        }
        response.addProperty("invitee-phone", phone);
        response.addProperty("invitation-kind", kind);
        return response;
    }

    private JsonObject invitationRecord(String id) {
        JsonObject invitation = invitations.get(id);
        if (invitation == null || !networks.containsKey(num(invitation, "network-id"))) {
            throw new BackendServer.HttpError(404, "no invitation with this code");
        }
        return invitation;
    }

    private JsonElement invitation(BackendServer.Call call) {
        JsonObject invitation = invitationRecord(call.path(1));
        JsonObject network = networks.get(num(invitation, "network-id"));
        JsonObject owner = data.user(num(network, "owner-id"));
        JsonObject inviter = data.user(num(invitation, "inviter-id"));
        JsonObject json = new JsonObject();
        json.addProperty("owner-email", str(owner, "email-address"));
        json.addProperty("owner-phone", str(owner, "phone-number"));
        json.addProperty("owner-name", str(owner, "name"));
        json.addProperty("inviter-email", str(inviter, "email-address"));
        json.addProperty("inviter-phone", str(inviter, "phone-number"));
        json.addProperty("inviter-name", str(inviter, "name"));
        json.addProperty("network-id", num(network, "network-id"));
        json.addProperty("description", str(network, "description"));
        json.addProperty("name", str(network, "name"));
        json.addProperty("picture-id", str(network, "picture-id"));
        json.addProperty("location", str(network, "location"));
        json.addProperty("country-code", str(owner, "country"));
        json.add("res", background());
        return json;
    }

    /**
     * Joins the invitation's network; a phone invitation only for that phone number. A member of
     * that network is in it already, so accepting again changes nothing.
     */
    private JsonElement accept(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject invitation = invitationRecord(str(call.json(), "invitation-id"));
        String phone = str(invitation, "invitee-phone");
        if (phone != null && !phone.equals(str(user, "phone-number"))) {
            throw new BackendServer.HttpError(403, "this invitation is for another phone number");
        }
        JsonObject network = networks.get(num(invitation, "network-id"));
        if (networkOf(num(user, "user-id")) == network) {
            return null;
        }
        if (networkOf(num(user, "user-id")) != null) {
            throw new BackendServer.HttpError(409, "the user is in another network already");
        }
        network.getAsJsonArray("member-ids").add(num(user, "user-id"));
        markMember(user, network);
        return null;
    }

    // Money between members

    private JsonObject receiver(BackendServer.Call call) {
        JsonObject network = myNetwork(call);
        long receiverId = call.pathLong(1);
        if (receiverId == call.userId() || networkOf(receiverId) != network) {
            throw new BackendServer.HttpError(404, "the receiver is not another member of the network");
        }
        return data.user(receiverId);
    }

    private static long amount(JsonObject body) {
        long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
        if (amount <= 0) {
            throw new BackendServer.HttpError(400, "the amount must be positive");
        }
        return amount;
    }

    /** Moves the amount from the user's balance to the member's. */
    private JsonElement sendMoney(BackendServer.Call call) {
        JsonObject sender = call.user();
        JsonObject receiver = receiver(call);
        long amount = amount(call.json());
        if (num(sender, "balance") < amount) {
            throw new BackendServer.HttpError(402, "insufficient balance");
        }
        data.transfer(sender, receiver, amount);
        return null;
    }

    /** Posts a pending money request to the member in their chat and answers its message. */
    private JsonElement requestMoney(BackendServer.Call call) {
        JsonObject sender = call.user();
        JsonObject receiver = receiver(call);
        JsonObject body = call.json();
        return chats.postMoneyRequest(num(sender, "user-id"), num(receiver, "user-id"), amount(body),
                str(sender, "currency"), str(body, "text"));
    }

    private static boolean isTrue(JsonObject user, String key) {
        return user.has(key) && user.get(key).getAsBoolean();
    }
}
