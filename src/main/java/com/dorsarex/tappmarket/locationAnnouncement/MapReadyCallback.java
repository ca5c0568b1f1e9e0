/*
 * A map-ready callback that, once the map has loaded, calls the static
 * MyLocationActivity.onMapReady with the map, plus the enabled flag and the Activity captured at
 * creation.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.app.Activity;

final class MapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Typed as a plain Activity and passed on unchanged to the static handler.
     */
    private final Activity activity;
    private final boolean enabled;

    private MapReadyCallback(boolean enabled, Activity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    public static com.google.android.gms.maps.OnMapReadyCallback create(boolean enabled, Activity activity) {
        return new MapReadyCallback(enabled, activity);
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        MyLocationActivity.onMapReady(enabled, activity, googleMap);
    }
}
