/*
 * Builds a sign-in payload from a third-party token, tagged with the provider type and the current
 * locale. The constructor is private, so instances come only from the two factories, which fix the
 * type string.
 */
package com.dorsarex.tappmarket.models.signIn;

import com.dorsarex.tappmarket.util.LocaleUtils;

public class SignInTokenCredentials {

    @SuppressWarnings("FieldCanBeLocal")
    private final String locale = LocaleUtils.currentLocale();
    private final String type;
    private final String userId;
    private final String token;

    private SignInTokenCredentials(String type, String userId, String token) {
        this.type = type;
        this.userId = userId;
        this.token = token;
    }

    public static SignInTokenCredentials forFacebook(String userId, String token) {
        return new SignInTokenCredentials("facebook", userId, token);
    }

    /**
     * Google supplies a single token, so userId stays null and only token is filled.
     */
    public static SignInTokenCredentials forGoogle(String userIdToken) {
        return new SignInTokenCredentials("google", null, userIdToken);
    }
}
