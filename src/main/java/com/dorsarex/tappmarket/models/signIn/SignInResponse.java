/*
 * Carries the token and account id returned by sign-in. Unlike the other models here, it isn't
 * Serializable and has no setters.
 */
package com.dorsarex.tappmarket.models.signIn;

/**
 * Reply of sign-in and registration: the session token for later requests, and the id of the
 * account that it belongs to.
 */
public class SignInResponse {

    private String token;
    private String accountId;

    public SignInResponse(String token, String accountId) {
        this.token = token;
        this.accountId = accountId;
    }

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }
}
