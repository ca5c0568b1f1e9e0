/*
 * An Rx error action that hands each received Throwable to the activity's handleNetworkError. It
 * holds the activity passed to create, so it needs one instance per activity.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import rx.functions.Action1;

final class ThrowableAction implements rx.functions.Action1<Throwable> {

    private final MyLocationActivity activity;

    private ThrowableAction(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> create(MyLocationActivity activity) {
        return new ThrowableAction(activity);
    }

    @Override
    public void call(Throwable throwable) {
        activity.handleNetworkError(throwable);
    }
}
