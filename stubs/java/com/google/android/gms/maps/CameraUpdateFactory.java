/* Stand-in for Google Maps' CameraUpdateFactory (see model/LatLng.java). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(current -> position);
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(current -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(current -> CameraPosition.fromLatLngZoom(target, zoom));
    }

    /**
     * Ignores padding and view size: zoom is log2(360 / larger span), so a 45-degree span gives 3,
     * while Google Maps fits the bounds to the laid-out view.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return new CameraUpdate(current -> {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            float zoom = span <= 0 ? 21f : (float) Math.max(0, Math.min(21, Math.log(360 / span) / Math.log(2)));
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), zoom);
        });
    }
}
