/*
 * Listener for the map's my-location button. Each click first shows the location services dialog
 * if location is switched off, then lets the map carry on with its default behaviour.
 */
package com.dorsarex.tappmarket.util;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.dorsarex.tappmarket.fragments.dialogs.LocationServicesDialogFragment;

final class LocationPermissionCallback implements GoogleMap.OnMyLocationButtonClickListener
{
	private final FragmentActivity activity;

	private LocationPermissionCallback(FragmentActivity activity)
	{
		this.activity = activity;
	}

	public static GoogleMap.OnMyLocationButtonClickListener create(FragmentActivity activity)
	{
		return new LocationPermissionCallback(activity);
	}

	@Override
	public boolean onMyLocationButtonClick()
	{
		LocationServicesDialogFragment.showIfLocationDisabled(activity);
		// Returning false tells the map the click was not consumed, so it still centres the camera
		// on the user's location.
		return false;
	}
}
