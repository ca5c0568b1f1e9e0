/*
 * Zip function for the upload stream. It ignores the API result and builds a Position from the
 * latitude and longitude of the stored fix plus the address string emitted alongside it.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.dorsarex.tappmarket.models.location.Position;

import rx.functions.Func2;

final class PositionCombiner implements Func2 {
    private final Location location;

    private PositionCombiner(Location location) {
        this.location = location;
    }

    public static Func2 create(Location location) {
        return new PositionCombiner(location);
    }

    @Override
    public Object call(Object updatedPosition, Object address) {
        // The second argument is cast to String, so the reverse-geocode stream must emit strings.
        return Position.createPositionFromLatLngAndAddress(
                new LatLng(location.getLatitude(),
                        location.getLongitude()), (String) address);
    }
}
