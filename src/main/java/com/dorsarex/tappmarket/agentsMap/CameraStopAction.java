/*
 * Runs when the camera position stream is unsubscribed and has the controller remove the map's
 * camera change listener, so no more positions are forwarded.
 */
package com.dorsarex.tappmarket.agentsMap;

import rx.functions.Action0;

final class CameraStopAction implements Action0 {

    private final MapController controller;

    private CameraStopAction(MapController controller) {
        this.controller = controller;
    }

    public static Action0 create(MapController controller) {
        return new CameraStopAction(controller);
    }

    @Override
    public void call() {
        controller.stopCameraUpdates();
    }
}
