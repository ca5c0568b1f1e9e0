/*
 * Captures a User when created. For each incoming item, cast to Void, it returns
 * PrepaidProductActivity.mapToUser for the captured user and that item, so the result does not
 * depend on the item's value. Void has no instances, so only null passes the cast.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class UserVoidMapper implements Func1 {
    private final User user;

    private UserVoidMapper(User user) {
        this.user = user;
    }

    public static Func1 create(User user) {
        return new UserVoidMapper(user);
    }

    @Override
    public Object call(Object ignored) {
        return PrepaidProductActivity.mapToUser(user, (Void) ignored);
    }
}
