/*
 * Stand-in for the Facebook SDK's GraphRequest (see FacebookSdk.java). A "me" request answers the
 * asked fields (id, name, email) from the profile of the account that the token belongs to; a
 * field the account lacks, such as an e-mail address, is left out. Without a token it fails.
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

    public void executeAsync() {
        if (accessToken == null) {
            callback.onCompleted(null, new GraphResponse(
                    new FacebookRequestError(new FacebookException("An active access token must be used"))));
            return;
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String key = field.trim();
                me.putOpt(key, key.equals("id") ? accessToken.getUserId()
                        : key.equals("name") ? accessToken.name : key.equals("email") ? accessToken.email : null);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCompleted(me, new GraphResponse(null));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
