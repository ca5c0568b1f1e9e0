/*
 * Stand-in for Google Maps' Projection (see model/LatLng.java). The visible region is worked out
 * from the camera and the map view's size in dp, as Google Maps does: the world is 256 dp wide at
 * zoom 0, twice as wide each level, with latitude in Web Mercator. A map with no size yet shows
 * the camera's target alone.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final float widthDp;
    private final float heightDp;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * Tilt and bearing are ignored, so the region is always a north-up box, which Google Maps
     * gives only when both are zero.
     */
    public VisibleRegion getVisibleRegion() {
        double worldDp = 256 * Math.pow(2, camera.zoom);
        LatLng target = camera.target;
        double halfLongitude = 180 * widthDp / worldDp;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2));
        double halfY = Math.PI * heightDp / worldDp;
        LatLng southwest = new LatLng(latitude(y - halfY), target.longitude - halfLongitude);
        LatLng northeast = new LatLng(latitude(y + halfY), target.longitude + halfLongitude);
        return new VisibleRegion(southwest, new LatLng(southwest.latitude, northeast.longitude),
                new LatLng(northeast.latitude, southwest.longitude), northeast,
                new LatLngBounds(southwest, northeast));
    }

    private static double latitude(double mercatorY) {
        return Math.toDegrees(2 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2);
    }
}
