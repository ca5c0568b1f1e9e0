/*
 * Lets each subscriber ask for the map asynchronously; when the map is ready, the callback builds
 * a controller for that subscriber. Every subscription therefore calls getMapAsync again and gets
 * its own controller.
 */
package com.dorsarex.tappmarket.agentsMap;

import rx.Observable;
import rx.Subscriber;

final class MapControllerOnSubscribe implements Observable.OnSubscribe {
    final com.google.android.gms.maps.SupportMapFragment mapFragment;
    final MapController.MarkerSource markerSource;

    MapControllerOnSubscribe(com.google.android.gms.maps.SupportMapFragment mapFragment, MapController.MarkerSource markerSource) {
        this.mapFragment = mapFragment;
        this.markerSource = markerSource;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(Subscriber subscriber) {
        mapFragment.getMapAsync(MapReadyCallback.create(subscriber, mapFragment, markerSource));
    }
}
