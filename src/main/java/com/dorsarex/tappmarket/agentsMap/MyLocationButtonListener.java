package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.c_2;

/**
 * Routes taps on the my-location button to the controller, whose return value decides whether the
 * map handles it too.
 */
final class MyLocationButtonListener implements c_2.g {

    private final MapController controller;

    private MyLocationButtonListener(MapController controller) {
        this.controller = controller;
    }

    public static c_2.g create(MapController controller) {
        return new MyLocationButtonListener(controller);
    }

    @Override
    public boolean a() {
        return controller.onMyLocationButtonClick();
    }
}
