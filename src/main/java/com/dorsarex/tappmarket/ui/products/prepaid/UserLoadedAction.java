/*
 * An RxJava callback that casts each item to User and passes it to the activity's logProductView.
 * It holds one activity reference from create.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserLoadedAction implements Action1 {

    private final PrepaidProductActivity activity;

    private UserLoadedAction(PrepaidProductActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PrepaidProductActivity activity) {
        return new UserLoadedAction(activity);
    }

    @Override
    public void call(Object user) {
        activity.logProductView((User) user);
    }
}
