/*
 * Static helpers that reduce a User to short strings for analytics, reading only its roles and
 * social-login flags. Every result is one of a few fixed strings.
 */
package com.dorsarex.tappmarket.analytics;

import com.dorsarex.tappmarket.models.user.User;

/**
 * Turns a user into the plain string attributes that the analytics backends record.
 */
public final class UserAnalyticsHelper {

    private UserAnalyticsHelper() {
    }

    /**
     * "agent", "consumer" or "unknown"; a null user (nobody signed in) is "anonymous".
     */
    public static String getUserType(User user) {
        // A user whose roles are null is also reported as anonymous.
        if (user == null || user.roles == null) {
            return "anonymous";
        }
        // Agent is checked first, so a user with both roles counts as an agent.
        if (user.isAgent()) {
            return "agent";
        }
        if (user.isConsumer()) {
            return "consumer";
        }
        return "unknown";
    }

    /**
     * The social login the account is linked to, or "phone" for a plain phone/password account.
     */
    public static String getSignUpMethod(User user) {
        // Facebook is checked first, so it wins when both logins are linked.
        if (user.hasFacebookLogin) {
            return "facebook";
        }
        if (user.hasGoogleLogin) {
            return "google";
        }
        return "phone";
    }

    public static String getSmsNewsEnabled(User user) {
        return hasRole(user, "sms-news");
    }

    public static String getEmailNewsEnabled(User user) {
        return hasRole(user, "email-news");
    }

    public static String getPushNewsEnabled(User user) {
        return hasRole(user, "push-news");
    }

    public static String getAcceptingDepositsEnabled(User user) {
        return hasRole(user, "accepting-deposits");
    }

    /**
     * Gives "true" or "false" as text, and null roles read as "false". For example, roles
     * containing "sms-news" make getSmsNewsEnabled return "true".
     */
    private static String hasRole(User user, String role) {
        return String.valueOf(user.roles != null && user.roles.contains(role));
    }
}
