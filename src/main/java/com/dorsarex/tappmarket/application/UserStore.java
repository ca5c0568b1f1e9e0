/*
 * Contract for a single locally held user that can be read, replaced or cleared.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.user.User;

/**
 * Local cache of the signed-in user.
 */
public interface UserStore {

    /**
     * The cached user, or null when nobody is signed in.
     */
    User getUser();

    void setUser(User user);

    void clearUser();
}
