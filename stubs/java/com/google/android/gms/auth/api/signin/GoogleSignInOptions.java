/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null, null);
    final boolean email;
    final String idTokenClientId;
    final String accountName;

    GoogleSignInOptions(boolean email, String idTokenClientId, String accountName) {
        this.email = email;
        this.idTokenClientId = idTokenClientId;
        this.accountName = accountName;
    }

    public static final class Builder {
        private boolean email;
        private String idTokenClientId;
        private String accountName;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            idTokenClientId = options.idTokenClientId;
            accountName = options.accountName;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        /**
         * Keeps any value, null or empty included, where the Play services builder rejects an
         * empty server client id.
         */
        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, idTokenClientId, accountName);
        }
    }
}
