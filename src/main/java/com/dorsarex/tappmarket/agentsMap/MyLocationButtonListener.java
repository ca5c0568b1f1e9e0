/*
 * Passes my-location button clicks to the controller, whose result decides whether the map still
 * runs its default button behavior; it is installed only when location permission is granted.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {

    private final MapController controller;

    private MyLocationButtonListener(MapController controller) {
        this.controller = controller;
    }

    public static GoogleMap.OnMyLocationButtonClickListener create(MapController controller) {
        return new MyLocationButtonListener(controller);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        return controller.onMyLocationButtonClick();
    }
}
