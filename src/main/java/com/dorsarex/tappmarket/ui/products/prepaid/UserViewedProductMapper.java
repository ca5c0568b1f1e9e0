/*
 * An RxJava mapping step that casts each item to User and returns what the activity's
 * fetchViewedProduct gives for it. It keeps one activity reference from create.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class UserViewedProductMapper implements Func1 {

    private final PrepaidProductActivity activity;

    private UserViewedProductMapper(PrepaidProductActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(PrepaidProductActivity activity) {
        return new UserViewedProductMapper(activity);
    }

    @Override
    public Object call(Object user) {
        return activity.fetchViewedProduct((User) user);
    }
}
