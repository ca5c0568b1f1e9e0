/*
 * An RxJava Func1 bound to one BaseTopLevelActivity that maps each emitted User to whatever the
 * activity's countryOf returns.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class ActivityUserMapper implements Func1 {
    private final BaseTopLevelActivity activity;

    private ActivityUserMapper(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(BaseTopLevelActivity activity) {
        return new ActivityUserMapper(activity);
    }

    @Override
    public Object call(Object user) {
        // Items must be User instances; anything else fails the cast and errors the stream.
        return activity.countryOf((User) user);
    }
}
