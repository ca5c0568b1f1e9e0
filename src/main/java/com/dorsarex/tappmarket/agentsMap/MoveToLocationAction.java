/*
 * Takes a location from the controller's location stream and moves the camera there through
 * moveCameraTo; requestSingleLocation subscribes it for one fix.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.location.Location;

import rx.functions.Action1;

final class MoveToLocationAction implements Action1 {

    private final MapController controller;

    private MoveToLocationAction(MapController controller) {
        this.controller = controller;
    }

    public static Action1 create(MapController controller) {
        return new MoveToLocationAction(controller);
    }

    @Override
    public void call(Object location) {
        controller.moveCameraTo((Location) location);
    }
}
