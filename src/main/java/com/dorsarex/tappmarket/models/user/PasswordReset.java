/*
 * Carries the username and locale for a password reset request; neither value can change after
 * construction.
 */
package com.dorsarex.tappmarket.models.user;

public class PasswordReset {
    private String username;
    private String locale;

    public PasswordReset(String username, String locale) {
        this.username = username;
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public String getUsername() {
        return username;
    }
}
