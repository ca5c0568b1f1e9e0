/*
 * Routes taps on the map to the agents map fragment's clearSelection, passing both the controller
 * and the tapped coordinates.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickListener implements GoogleMap.OnMapClickListener {

    private final AgentsMapFragment fragment;
    private final MapController controller;

    private MapClickListener(AgentsMapFragment fragment, MapController controller) {
        this.fragment = fragment;
        this.controller = controller;
    }

    public static GoogleMap.OnMapClickListener create(AgentsMapFragment fragment, MapController controller) {
        return new MapClickListener(fragment, controller);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        fragment.clearSelection(controller, latLng);
    }
}
