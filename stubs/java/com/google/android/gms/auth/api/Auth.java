/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. */
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/** Google Sign-In is a sign-in service that is not rebuilt here: a sign-in is cancelled unless its result carries an account. */
public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static final class GoogleSignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        /**
         * The account that a test put in the result (extras "email" and "idToken"); without one
         * the sign-in was cancelled.
         */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String idToken = data == null ? null : data.getStringExtra("idToken");
            if (idToken == null) {
                return new GoogleSignInResult(null, new Status(Status.CANCELED));
            }
            return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("email"), idToken),
                    new Status(Status.SUCCESS));
        }
    }
}
