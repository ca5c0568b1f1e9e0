/*
 * Stand-in for Google Maps' Projection (see model/LatLng.java). The visible region is worked out
 * from the camera as a square tile view: 360 degrees of longitude at zoom 0, halved each level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        double half = 180.0 / Math.pow(2, camera.zoom);
        LatLng target = camera.target;
        LatLng southwest = new LatLng(target.latitude - half / 2, target.longitude - half);
        LatLng northeast = new LatLng(target.latitude + half / 2, target.longitude + half);
        return new VisibleRegion(southwest, new LatLng(southwest.latitude, northeast.longitude),
                new LatLng(northeast.latitude, southwest.longitude), northeast,
                new LatLngBounds(southwest, northeast));
    }
}
