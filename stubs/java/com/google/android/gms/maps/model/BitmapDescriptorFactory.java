/* Stand-in for Google Maps' BitmapDescriptorFactory (see LatLng.java). */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
