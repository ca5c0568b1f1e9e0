/*
 * Stand-in endpoints of the accounts part: password reset, profile and password changes, linking
 * a Facebook or Google account, and agent registration. Works on the users that BackendData holds.
 */
package com.dorsarex.tappmarket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.dorsarex.tappmarket.backend.BackendData.str;

final class AccountsRoutes {

    private final BackendData data;

    private AccountsRoutes(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        AccountsRoutes routes = new AccountsRoutes(data);
        server.route("GET", "users", routes::userExistence);
        server.route("POST", "password-resets", routes::passwordReset);
        server.route("PUT", "users/me/password", routes::changePassword);
        server.route("PUT", "users/me/name", call -> routes.setText(call, "name", "name"));
        server.route("PUT", "users/me/phone-number", routes::setPhone);
        server.route("PUT", "users/me/email-address", call -> routes.setText(call, "email-address", "email-address"));
        server.route("PUT", "users/me/business-name", call -> routes.setText(call, "business-name", "business-name"));
        server.route("PUT", "users/me/date-of-birth", call -> routes.setText(call, "date", "date-of-birth"));
        server.route("PUT", "users/me/region", routes::setRegion);
        server.route("PUT", "users/me/agent-registration", routes::registerAsAgent);
        server.route("POST", "users/me/facebook-token", call -> routes.linkAccount(call, "facebook-token"));
        server.route("POST", "users/me/google-token", call -> routes.linkAccount(call, "google-token"));
        server.route("POST", "users/me/picture", routes::setPicture);
    }

    /** UserExistenceStatus: whether someone signed up with the facebook-token or google-token. */
    private JsonElement userExistence(BackendServer.Call call) {
        String key = call.query("facebook-token") != null ? "facebook-token" : "google-token";
        JsonObject status = new JsonObject();
        status.addProperty("status", data.findSocialUser(key, call.query(key)) != null ? "exists" : "not-found");
        return status;
    }

    /** Records a reset request for a known user (where a mail or SMS would be sent); unknown users get 404. */
    private JsonElement passwordReset(BackendServer.Call call) {
        JsonObject user = data.findUser(str(call.json(), "username"));
        if (user == null) {
            throw new BackendServer.HttpError(404, "unknown-username", "no user with this username");
        }
        JsonArray resets = user.has("password-resets") ? user.getAsJsonArray("password-resets") : new JsonArray();
        resets.add(System.currentTimeMillis());
        user.add("password-resets", resets);
        return null;
    }

    private JsonElement changePassword(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject body = call.json();
        String newPassword = str(body, "new-password");
        String current = str(user, "password");
        if (current == null || !current.equals(str(body, "old-password"))) {
            throw new BackendServer.HttpError(401, "the old password is wrong");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new BackendServer.HttpError(400, "the new password is empty");
        }
        user.addProperty("password", newPassword);
        return null;
    }

    /** Stores the body's field under the user's key; an empty value is refused. */
    private JsonElement setText(BackendServer.Call call, String field, String userKey) {
        JsonObject user = call.user();
        String value = str(call.json(), field);
        if (value == null || value.trim().isEmpty()) {
            throw new BackendServer.HttpError(400, field + " is required");
        }
        user.addProperty(userKey, value.trim());
        return null;
    }

    /** Stores a changed phone number as the registration does; one that no operator's pattern matches or another user holds is refused. */
    private JsonElement setPhone(BackendServer.Call call) {
        JsonObject user = call.user();
        user.addProperty("phone-number", ownPhone(user, str(call.json(), "phone-number"),
                new BackendServer.HttpError(400, "invalid-phone")));
        return null;
    }

    /** The typed number in normalized form; one that no operator's pattern matches is refused with the error, one that another user holds with 409. */
    private String ownPhone(JsonObject user, String typed, BackendServer.HttpError unmatched) {
        String phone = data.normalizedPhone(typed, data.prefixOf(str(user, "country")));
        if (phone == null) {
            throw unmatched;
        }
        JsonObject owner = data.findUser(phone);
        if (owner != null && owner != user) {
            throw new BackendServer.HttpError(409, "this phone number belongs to another user");
        }
        return phone;
    }

    /** Keeps a Facebook or Google token for later sign-ins, as the registration's social branch does. */
    private JsonElement linkAccount(BackendServer.Call call, String tokenKey) {
        JsonObject user = call.user();
        String token = str(call.json(), "token");
        JsonObject owner = data.findSocialUser(tokenKey, token);
        if (owner != null && owner != user) {
            throw new BackendServer.HttpError(409, "this account is linked to another user");
        }
        BackendData.linkSocial(user, tokenKey, token);
        return null;
    }

    /** A new profile picture: the upload is kept under a new profile-picture-id. */
    private JsonElement setPicture(BackendServer.Call call) {
        call.user().addProperty("profile-picture-id", call.keepPicture(UUID.randomUUID().toString()));
        return null;
    }

    private JsonElement setRegion(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonElement region = call.json().get("region");
        if (region == null || !region.isJsonObject()) {
            throw new BackendServer.HttpError(400, "region is required");
        }
        user.add("region", region);
        return null;
    }

    /** Makes a signed-in user an agent with the given details and hands a fresh session token. */
    private JsonElement registerAsAgent(BackendServer.Call call) {
        JsonObject user = call.user();
        JsonObject form = call.json();
        for (String key : new String[]{"name", "mobile-number", "business-name", "date-of-birth"}) {
            if (str(form, key) == null || str(form, key).trim().isEmpty()) {
                throw new BackendServer.HttpError(400, key + " is required");
            }
        }
        String phone = ownPhone(user, str(form, "mobile-number"), new BackendServer.HttpError(400, "invalid-fields",
                "no operator matches the mobile number", "mobile-number"));
        user.addProperty("name", str(form, "name"));
        user.addProperty("phone-number", phone);
        if (str(form, "email-address") != null) {
            user.addProperty("email-address", str(form, "email-address"));
        }
        user.addProperty("business-name", str(form, "business-name"));
        user.addProperty("date-of-birth", str(form, "date-of-birth"));
        if (form.has("region") && form.get("region").isJsonObject()) {
            user.add("region", form.get("region"));
        }
        JsonArray roles = new JsonArray();
        roles.add("agent");
        user.add("roles", roles);
        JsonObject response = new JsonObject();
        response.addProperty("token", data.newSession(BackendData.num(user, "user-id")));
        return response;
    }
}
