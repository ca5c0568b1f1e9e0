/*
 * Stand-in for the Facebook SDK's GraphRequest (see FacebookSdk.java). A "me" request answers the
 * asked fields (id, name, email) from the profile of the account that the token belongs to; a
 * field the account lacks, such as an e-mail address, is left out. Without a token, or with one
 * that Facebook handed no account (see AccessToken), it fails. A server asks it through me.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private String fields = "id";

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        fields = parameters.getString("fields", fields);
    }

    /**
     * Calls the callback before returning, on the calling thread, whereas the SDK's executeAsync
     * sends the request in the background and calls back later.
     */
    public void executeAsync() {
        JSONObject me = accessToken == null ? null : me(accessToken.getToken(), fields);
        if (me == null) {
            callback.onCompleted(null, new GraphResponse(
                    new FacebookRequestError(new FacebookException("An active access token must be used"))));
            return;
        }
        callback.onCompleted(me, new GraphResponse(null));
    }

    /**
     * "me" as a server asks it with a bare token: the asked fields (comma-separated) of the
     * token's account, or null when Facebook handed no account that token.
     */
    public static JSONObject me(String token, String fields) {
        AccessToken account = AccessToken.account(token);
        if (account == null) {
            return null;
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String key = field.trim();
                me.putOpt(key, key.equals("id") ? account.getUserId()
                        : key.equals("name") ? account.name : key.equals("email") ? account.email : null);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
