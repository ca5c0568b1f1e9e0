/*
 * Shared no-op error action for the user-location load subscription, so an error that survives
 * retrying is swallowed rather than thrown by RxJava.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import rx.functions.Action1;

final class TrackingErrorIgnorer implements Action1 {
    private static final TrackingErrorIgnorer INSTANCE = new TrackingErrorIgnorer();

    private TrackingErrorIgnorer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // do nothing
    }
}
