/*
 * retryWhen handler for the user-location load. It forwards the stream of failures to the
 * service's retryAfterDelay, whose emissions decide whether and when the load is resubscribed.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import rx.Observable;
import rx.functions.Func1;

final class RetryWhenFunc implements Func1 {
    private final LocationTrackingService service;

    private RetryWhenFunc(LocationTrackingService service) {
        this.service = service;
    }

    public static Func1 create(LocationTrackingService service) {
        return new RetryWhenFunc(service);
    }

    @Override
    public Object call(Object attempts) {
        return service.retryAfterDelay((Observable)attempts);
    }
}
