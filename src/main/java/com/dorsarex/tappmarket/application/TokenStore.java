/*
 * Reads and writes one session token string in the app's private preferences. There is no cached
 * copy: every call goes straight to SharedPreferences.
 */
package com.dorsarex.tappmarket.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session token of the signed-in user in the app's preferences, so that it survives
 * restarts. SessionHeaderInterceptor reads it for every request.
 */
public class TokenStore {

    /**
     * Shares this preferences file with PreferenceUserStore; only the key keeps the token apart
     * from the stored user.
     */
    private static final String PREFERENCES = "TappMarket";
    private static final String KEY_TOKEN = "session_token";

    private final SharedPreferences preferences;

    public TokenStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The stored token, or null when nobody is signed in.
     */
    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public boolean hasToken() {
        // True as soon as saveToken has run, because apply updates the in-memory preferences
        // immediately, even before the disk write finishes.
        return getToken() != null;
    }

    public void saveToken(String token) {
        // Passing null here works like clearToken, because SharedPreferences treats a null string
        // value as a removal.
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public void clearToken() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }
}
