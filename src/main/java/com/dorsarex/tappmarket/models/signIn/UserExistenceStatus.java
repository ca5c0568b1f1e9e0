/*
 * Wraps a status string and reports that the user exists only when it equals "exists"; null or any
 * other value gives false.
 */
package com.dorsarex.tappmarket.models.signIn;

public class UserExistenceStatus {
    private static final String EXISTS = "exists";

    private final String status;

    public UserExistenceStatus(String status) {
        this.status = status;
    }

    public boolean userExists() {
        return EXISTS.equals(status);
    }
}
