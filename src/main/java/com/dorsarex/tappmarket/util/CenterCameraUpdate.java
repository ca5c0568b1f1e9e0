/*
 * Holds a map position and, when the map is ready, animates the camera to it at zoom level 15.
 * LocationUtils.animateCameraToLocation passes one to MapView.getMapAsync, so the animation runs
 * only once the map has loaded.
 */
package com.dorsarex.tappmarket.util;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class CenterCameraUpdate implements OnMapReadyCallback
{
	private final LatLng location;

	private CenterCameraUpdate(LatLng location)
	{
		this.location = location;
	}

	public static OnMapReadyCallback create(LatLng location)
	{
		return new CenterCameraUpdate(location);
	}

	@Override
	public void onMapReady(GoogleMap map)
	{
		// Animates rather than jumps, unlike ZoomCameraUpdate, and the zoom is fixed whatever the
		// location is.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
	}
}
