/*
 * Holds a position and zoom level, and when the map is ready moves the camera there immediately.
 * LocationUtils.moveCameraToLocation chooses the zoom and passes this callback to
 * MapView.getMapAsync.
 */
package com.dorsarex.tappmarket.util;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class ZoomCameraUpdate implements OnMapReadyCallback
{
	private final LatLng location;
	private final int zoom;

	private ZoomCameraUpdate(LatLng location, int zoom)
	{
		this.location = location;
		this.zoom = zoom;
	}

	public static OnMapReadyCallback create(LatLng location, int zoom)
	{
		return new ZoomCameraUpdate(location, zoom);
	}

	@Override
	public void onMapReady(GoogleMap map)
	{
		// moveCamera applies the change without animation, unlike CenterCameraUpdate, so the map
		// appears already positioned.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom));
	}
}
