/*
 * Holds a username and password for sign-in, with the type always set to "username+password" by
 * the constructor.
 */
package com.dorsarex.tappmarket.models.signIn;

public class UsernameAndPasswordCredentials {
    public final String type;
    public final String username;
    public final String password;

    public UsernameAndPasswordCredentials(String username, String password) {
        type = "username+password";
        this.username = username;
        this.password = password;
    }
}
