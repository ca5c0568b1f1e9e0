/*
 * Success action of the user-location load. It casts each emitted item to UserLocation and passes
 * it to handleUserLocation, which either starts tracking or stops the service.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import com.dorsarex.tappmarket.models.location.UserLocation;

import rx.functions.Action1;

final class UserLocationConsumer implements Action1 {
    private final LocationTrackingService service;

    private UserLocationConsumer(LocationTrackingService service) {
        this.service = service;
    }

    public static Action1 create(LocationTrackingService service) {
        return new UserLocationConsumer(service);
    }

    @Override
    public void call(Object userLocation) {
        service.handleUserLocation((UserLocation)userLocation);
    }
}
