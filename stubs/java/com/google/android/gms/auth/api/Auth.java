/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. */
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Google Sign-In is a sign-in service that is not rebuilt here: a sign-in is cancelled unless its result carries an account. */
public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static final class GoogleSignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        /**
         * The account that a test put in the result (extras "id", "email" and "displayName");
         * without one the sign-in was cancelled. Its id token carries the account as the claims
         * sub, email and name, in the form of a Google id token (header.claims.signature, each
         * base64url), though unsigned.
         */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String id = data == null ? null : data.getStringExtra("id");
            if (id == null) {
                return new GoogleSignInResult(null, new Status(Status.CANCELED));
            }
            String email = data.getStringExtra("email");
            JSONObject claims = new JSONObject();
            try {
                claims.put("sub", id).putOpt("email", email).putOpt("name", data.getStringExtra("displayName"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            String idToken = base64Url("{\"alg\":\"none\"}") + "." + base64Url(claims.toString()) + ".";
            // The id token and e-mail address are set whatever the options asked for, whereas the
            // real API gives an id token only after requestIdToken and an address only after
            // requestEmail.
            return new GoogleSignInResult(new GoogleSignInAccount(email, idToken), new Status(Status.SUCCESS));
        }

        private static String base64Url(String text) {
            return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
    }
}
