/*
 * A stateless Rx error action shared as one instance; each Throwable goes to the static
 * MyLocationActivity.onError, so it holds no activity reference.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import rx.functions.Action1;

final class ThrowableLogAction implements rx.functions.Action1<Throwable> {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {}

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        MyLocationActivity.onError(throwable);
    }
}
