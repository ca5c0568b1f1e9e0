/*
 * An Rx action that passes each emitted address string to the activity's setManualPosition,
 * together with the latitude and longitude captured at creation.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import rx.functions.Action1;

final class CoordinateStringAction implements rx.functions.Action1<String> {

    private final MyLocationActivity activity;
    private final double longitude;
    private final double latitude;

    private CoordinateStringAction(MyLocationActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Latitude comes before longitude; both are doubles, so a swapped call still compiles and
     * stores the wrong position.
     */
    public static Action1<String> create(MyLocationActivity activity, double latitude, double longitude) {
        return new CoordinateStringAction(activity, latitude, longitude);
    }

    @Override
    public void call(String address) {
        activity.setManualPosition(latitude, longitude, address);
    }
}
