/*
 * Map and location helpers. They cover the fallback position and camera, schedule text, background
 * reverse geocoding through an RxJava Observable, permission checks and requests, and camera
 * moves. Camera changes go through MapView.getMapAsync with ZoomCameraUpdate or
 * CenterCameraUpdate, so they run only after the map is ready.
 */
package com.dorsarex.tappmarket.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.location.LocationSchedule;
import com.dorsarex.tappmarket.models.location.OpeningTimesSchedule;
import com.dorsarex.tappmarket.models.location.Position;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class LocationUtils
{
	/**
	 * Fallback point used when no real location is known; moveCameraToLocation recognises it by
	 * exact coordinate equality.
	 */
	public static final LatLng DEFAULT_LATLNG = new LatLng(5.0, 112);
	/**
	 * Zoom 4 shows a wide region around the fallback point instead of street level.
	 */
	public static final CameraPosition DEFAULT_CAMERA_POSITION = CameraPosition.fromLatLngZoom(DEFAULT_LATLNG, 4);

	public static Position getDefaultPosition(Context context)
	{
		return new Position(DEFAULT_LATLNG.latitude, DEFAULT_LATLNG.longitude, context.getString(R.string.location_default_address));
	}

	/**
	 * Fills the %s in scheduleTextFormat with a display time. It uses the expiry time for
	 * ValidUntilSchedule and today's closing time for OpeningTimesSchedule. Other schedule types,
	 * or no closing time today, insert an empty string, so "Open until %s" becomes "Open until ".
	 */
	public static String formatScheduleText(Context context, LocationSchedule schedule, String scheduleTextFormat)
	{
		String timeText = "";
		if (schedule instanceof ValidUntilSchedule)
		{
			ValidUntilSchedule validUntilSchedule = (ValidUntilSchedule) schedule;
			timeText = TimeFormatter.formatDisplayDate(context, validUntilSchedule.time);
		}
		else if (schedule instanceof OpeningTimesSchedule)
		{
			Date todaySchedule = ((OpeningTimesSchedule) schedule).getTodayUntilCloseTime();
			if (todaySchedule != null)
			{
				timeText = TimeFormatter.formatDisplayDate(context, todaySchedule);
			}
		}
		return String.format(scheduleTextFormat, timeText);
	}

	public static Observable<String> reverseGeocodeAddress(final Context context, final LatLng latLng)
	{
		// Nothing runs until subscription, and the Geocoder lookup blocks on network I/O, so
		// subscribers should subscribe on a background scheduler.
		return Observable.create(new Observable.OnSubscribe<String>()
		{
			@Override
			public void call(Subscriber<? super String> subscriber)
			{
				try
				{
					// A subscriber that has already unsubscribed gets no values and causes no
					// geocoder request.
					if(!subscriber.isUnsubscribed())
					{
						Location location = new Location("gps");
						location.setLatitude(latLng.latitude);
						location.setLongitude(latLng.longitude);

						Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
						// Asks for at most one result and uses only its first address line.
						List<Address> addressList = geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
						String addressString;
						if (addressList != null && !addressList.isEmpty() && addressList.get(0).getAddressLine(0) != null)
						{
							addressString = addressList.get(0).getAddressLine(0);
						}
						else
						{
							// If no address is found, the default address text is emitted rather
							// than an error, so callers receive exactly one value.
							addressString = context.getString(R.string.location_default_address);
						}
						subscriber.onNext(addressString);
						subscriber.onCompleted();
					}
				}
				catch(Exception e)
				{
					// Geocoder failures such as IOException or an invalid coordinate reach the
					// subscriber as onError instead of being thrown.
					subscriber.onError(e);
				}
			}
		});
	}

	public static void requestLocationPermission(Activity activity, String locationPermissionKey)
	{
		// The result arrives in the activity's onRequestPermissionsResult with request code 128,
		// which the caller must match.
		ActivityCompat.requestPermissions(activity, new String[]{ locationPermissionKey }, 128);
	}

	public static void enableMyLocation(final FragmentActivity activity, GoogleMap map)
	{
		int fineLocationResult = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
		int coarseLocationResult = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
		// Either fine or coarse permission is enough; without both, the map's my-location layer
		// stays off and no listener is set.
		if (fineLocationResult == PackageManager.PERMISSION_GRANTED
				|| coarseLocationResult == PackageManager.PERMISSION_GRANTED)
		{
			map.setMyLocationEnabled(true);
			map.setOnMyLocationButtonClickListener(LocationPermissionCallback.create(activity));
		}
	}

	public static void moveCameraToLocation(MapView mapView, LatLng location)
	{
		int zoom = 15;
		// Only the exact default coordinates get the wide zoom 4, matching
		// DEFAULT_CAMERA_POSITION; any other point uses street-level zoom 15.
		if (location.latitude == DEFAULT_LATLNG.latitude
				&& location.longitude == DEFAULT_LATLNG.longitude)
		{
			zoom = 4;
		}

		// ZoomCameraUpdate calls moveCamera, so the map jumps without animation.
		mapView.getMapAsync(ZoomCameraUpdate.create(location, zoom));
	}

	public static void animateCameraToLocation(MapView mapView, LatLng location)
	{
		mapView.getMapAsync(CenterCameraUpdate.create(location));
	}

	public static boolean hasLocationPermission(Activity activity, String locationPermissionKey)
	{
		// Only the fine and coarse location permissions are accepted; any other key, such as a
		// camera permission, throws IllegalArgumentException.
		if (!locationPermissionKey.equals(Manifest.permission.ACCESS_FINE_LOCATION)
				&& !locationPermissionKey.equals(Manifest.permission.ACCESS_COARSE_LOCATION))
		{
			throw new IllegalArgumentException("locationPermissionKey should be ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
		}

		return ContextCompat
				.checkSelfPermission(activity, locationPermissionKey) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isLocationEnabled(Context context)
	{
		boolean locationEnabled;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// Location counts as enabled if either the network or the GPS provider is on.
		locationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
				locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		return locationEnabled;
	}
}
