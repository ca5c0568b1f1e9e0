/*
 * Hands the ready GoogleMap to GetStartedActivity.configureMap, together with an Activity context
 * that is supplied separately.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class GetStartedMapReadyCallback implements OnMapReadyCallback {
    private final GetStartedActivity activity;
    /**
     * Stored apart from activity, so configureMap may receive a different Activity than the one it
     * runs on; a caller may also pass the same object twice.
     */
    private final android.app.Activity context;

    private GetStartedMapReadyCallback(GetStartedActivity activity, android.app.Activity context) {
        this.activity = activity;
        this.context = context;
    }

    public static OnMapReadyCallback create(GetStartedActivity activity, android.app.Activity context) {
        return new GetStartedMapReadyCallback(activity, context);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The Maps SDK calls this once the map requested from it is ready to use.
        this.activity.configureMap(this.context, map);
    }
}
