/*
 * An Rx action that hands each emitted address string to the activity's updateStationaryPosition,
 * together with a latitude and longitude fixed when the action is created.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import rx.functions.Action1;

final class CoordinateLabelAction implements rx.functions.Action1<String> {

    private final MyLocationActivity activity;
    private final double longitude;
    private final double latitude;

    private CoordinateLabelAction(MyLocationActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Both coordinates are plain doubles, so the compiler cannot catch a swap at the call site;
     * pass latitude first, then longitude.
     */
    public static Action1<String> create(MyLocationActivity activity, double latitude, double longitude) {
        return new CoordinateLabelAction(activity, latitude, longitude);
    }

    @Override
    public void call(String address) {
        activity.updateStationaryPosition(latitude, longitude, address);
    }
}
