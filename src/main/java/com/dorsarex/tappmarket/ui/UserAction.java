/*
 * An RxJava Action1 bound to one BaseTopLevelActivity that hands each emitted User to
 * onUserLoaded.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserAction implements Action1 {
    private final BaseTopLevelActivity activity;

    private UserAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseTopLevelActivity activity) {
        return new UserAction(activity);
    }

    @Override
    public void call(Object user) {
        // Items of any other type fail this unchecked cast with ClassCastException.
        activity.onUserLoaded((User) user);
    }
}
