/*
 * Success action of the upload subscription: it casts each zipped result to Position and hands it
 * to the service, which posts it to the event bus as a PositionEvent.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import com.dorsarex.tappmarket.models.location.Position;

import rx.functions.Action1;

final class PositionConsumer implements Action1 {
    private final LocationTrackingService service;

    private PositionConsumer(LocationTrackingService service) {
        this.service = service;
    }

    public static Action1 create(LocationTrackingService service) {
        return new PositionConsumer(service);
    }

    @Override
    public void call(Object position) {
        service.postPositionEvent(((Position) position));
    }
}
