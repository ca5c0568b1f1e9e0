/* Stand-in for Google Maps' Marker (see LatLng.java). */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final String id;
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(String id, MarkerOptions options, List<Marker> owner) {
        this.id = id;
        this.position = options.position;
        this.icon = options.icon;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public int getIconResource() {
        return icon == null ? 0 : icon.resourceId;
    }

    /**
     * Only sets a flag that nothing clears; Google Maps closes any other open info window.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
