/*
 * Stand-in for the Facebook SDK's AccessToken (see FacebookSdk.java). It also carries the profile
 * of its account (name, and e-mail address or null). Each one made is an account that Facebook
 * handed that token; they are kept by token, and GraphRequest answers from them.
 */
package com.facebook;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccessToken {
    private static final Map<String, AccessToken> accounts = new ConcurrentHashMap<>();
    /**
     * Held only in memory for the life of the process, whereas the SDK caches the current token
     * and loads it again after a restart.
     */
    private static AccessToken current;
    private final String token;
    private final String userId;
    final String name;
    final String email;

    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
        accounts.put(token, this);
    }

    /** The account that Facebook handed this token, or null. */
    static AccessToken account(String token) {
        return accounts.get(token);
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
