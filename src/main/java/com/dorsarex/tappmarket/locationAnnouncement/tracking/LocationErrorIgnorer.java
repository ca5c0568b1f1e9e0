/*
 * Shared no-op error action for the location upload subscription in the tracking service, so
 * upload and geocoding failures are swallowed instead of being thrown by RxJava.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import rx.functions.Action1;

final class LocationErrorIgnorer implements Action1 {
    private static final LocationErrorIgnorer INSTANCE = new LocationErrorIgnorer();

    private LocationErrorIgnorer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // do nothing
    }
}
