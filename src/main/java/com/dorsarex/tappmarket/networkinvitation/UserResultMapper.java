/*
 * Adapts a raw RxJava Func1 that maps each User in a stream to whatever the join-network
 * activity's loadBackground returns for that user.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class UserResultMapper implements Func1 {

    private final CreateEditJoinNetworkActivity activity;

    private UserResultMapper(CreateEditJoinNetworkActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(CreateEditJoinNetworkActivity activity) {
        return new UserResultMapper(activity);
    }

    @Override
    public Object call(Object user) {
        // The raw signature takes Object, so anything that is not a User fails here with
        // ClassCastException.
        return activity.loadBackground((User) user);
    }
}
