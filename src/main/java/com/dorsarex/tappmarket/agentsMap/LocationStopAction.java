/*
 * Runs when a location stream is unsubscribed, for example after the first fix in
 * requestSingleLocation, and removes the map's my-location change listener.
 */
package com.dorsarex.tappmarket.agentsMap;

import rx.functions.Action0;

final class LocationStopAction implements Action0 {

    private final MapController controller;

    private LocationStopAction(MapController controller) {
        this.controller = controller;
    }

    public static Action0 create(MapController controller) {
        return new LocationStopAction(controller);
    }

    @Override
    public void call() {
        controller.stopLocationUpdates();
    }
}
