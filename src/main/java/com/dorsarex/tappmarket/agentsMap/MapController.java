/*
 * Wraps a Google map for the agents map screen. create returns an Observable that waits for the
 * map asynchronously and emits a controller; its constructor hands a shared camera position stream
 * to the marker manager and turns on the my-location layer if permission allows. The camera and
 * location streams are built lazily from map listeners and remove those listeners when
 * unsubscribed. The controller also tracks the selected marker, camera moves and padding, and it
 * calls a permission denied callback when the my-location button is pressed with location
 * providers off.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dorsarex.tappmarket.util.LocationUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;

class MapController<T> {

  final GoogleMap map;

  private AgentMarkerManager<T> markerManager;

  private Observable<CameraPosition> cameraPositions;
  private Observable<Location> locationUpdates;

  private String selectedMarkerId;
  private com.google.android.gms.maps.model.Marker selectedMarker = null;

  private final Action0 permissionDeniedCallback;

  private final Context context;

  enum MarkerState {
    NEW_MARKER, UPDATED_MARKER, THE_SAME_MARKER
  }

  interface MarkerSource<T> {
    Observable<List<T>> fetchAgents(com.google.android.gms.maps.model.VisibleRegion latLngBounds);

    LatLng getPosition(T item);

    GoogleMap.InfoWindowAdapter createInfoWindowAdapter(AgentMarkerManager<T> markerManager);
  }

  public static <T> Observable<MapController<T>> create(com.google.android.gms.maps.SupportMapFragment mapFragment, MarkerSource<T> markerSource) {
    return Observable.create(new MapControllerOnSubscribe(mapFragment, markerSource));
  }

  MapController(Context context, GoogleMap map, MarkerSource<T> markerSource, Action0 permissionDeniedCallback) {
    this.context = context;

    this.map = map;

    this.permissionDeniedCallback = permissionDeniedCallback;

    this.markerManager = new AgentMarkerManager<>(map, markerSource);
    markerManager.bindCameraChanges(cameraPositionObservable());

    enableMyLocation();
  }

  private final Observable<CameraPosition> cameraPositionObservable() {
    if (cameraPositions == null) {
      // share keeps one upstream subscription for all subscribers, so the map's single camera
      // listener is installed once; doOnUnsubscribe sits before share, so the listener is removed
      // only when the last subscriber leaves.
      cameraPositions = Observable
              .create(new CameraPositionOnSubscribe<>(this))
              .doOnUnsubscribe(CameraStopAction.create(this))
              .share();
    }
    return cameraPositions;
  }

  private Observable<Location> locationObservable() {
    if (locationUpdates == null) {
      // Not shared: each subscription installs its own listener and replaces the previous one, and
      // any unsubscribe clears the listener for every subscriber.
      locationUpdates =
              Observable.create(new LocationOnSubscribe<>(this))
                      .doOnUnsubscribe(LocationStopAction.create(this));
    }

    return locationUpdates;
  }

  /**
   * Compares an id with the selected one: with none selected, any id gives NEW_MARKER; selected
   * "a" with id "a" gives THE_SAME_MARKER; selected "a" with id "b", or with a null id, gives
   * UPDATED_MARKER.
   */
  MarkerState markerStateFor(String id) {
    if (selectedMarkerId == null) {
      return MarkerState.NEW_MARKER;
    } else if (selectedMarkerId.equals(id)) {
      return MarkerState.THE_SAME_MARKER;
    } else {
      return MarkerState.UPDATED_MARKER;
    }
  }

  private void onPermissionDenied() {
    permissionDeniedCallback.call();
  }

  T markerFor(com.google.android.gms.maps.model.Marker marker) {
    return markerManager.getAgent(marker);
  }

  void clearMarkers() {
    markerManager.refresh();
  }

  void setBottomPadding(int padding) {
    // Only the bottom edge gets padding; left, top and right are set back to 0 on every call.
    map.setPadding(0, 0, 0, padding);
  }

  void moveCameraTo(Location location) {
    // Jumps to the location at zoom level 12, with no animation.
    final com.google.android.gms.maps.model.CameraPosition myLoc =
            CameraPosition.fromLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), 12.0f);

    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(myLoc));
  }

  void moveCamera(com.google.android.gms.maps.CameraUpdate update) {
    map.moveCamera(update);
  }

  void setMapClickListener(final GoogleMap.OnMapClickListener listener) {
    map.setOnMapClickListener(listener);
  }

  void setMapLongClickListener(final GoogleMap.OnMapLongClickListener listener) {
    map.setOnMapLongClickListener(listener);
  }

  /** Replaces the marker click handling that the marker manager sets up. */
  void setMarkerClickListener(final GoogleMap.OnMarkerClickListener listener) {
    map.setOnMarkerClickListener(listener);
  }

  void selectMarker(com.google.android.gms.maps.model.Marker marker, int resource) {
    selectedMarker = marker;
    marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resource));
  }

  void setLocationControlsEnabled(boolean enabled) {
    // Toggles only the map toolbar in the UI settings.
    map.getUiSettings().setMapToolbarEnabled(enabled);
  }

  void enableMyLocation() {
    // Either fine or coarse permission is enough; with neither, the my-location layer and its
    // button listener stay unset and nothing is reported.
    if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      map.setMyLocationEnabled(true);
      map.setOnMyLocationButtonClickListener(MyLocationButtonListener.create(this));
    }
  }

  boolean onMyLocationButtonClick() {
    if (!isLocationEnabled()) {
      onPermissionDenied();
    }
    // Returning false keeps the map's default button behavior (moving to the user's location),
    // even after the callback has run.
    return false;
  }

  void setSelectedMarkerId(String id) {
    selectedMarkerId = id;
  }

  boolean isLocationEnabled() {
    final LocationManager manager = (LocationManager) context.getSystemService(
            Context.LOCATION_SERVICE);
    // Location counts as enabled if either the network provider or the GPS provider is on.
    return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  void requestSingleLocation() {
    // take(1) unsubscribes after the first fix, which triggers LocationStopAction and removes the
    // listener again.
    locationObservable()
            .take(1)
            .subscribe(MoveToLocationAction.create(this));
  }

  void stopLocationUpdates() {
    map.setOnMyLocationChangeListener((GoogleMap.OnMyLocationChangeListener) null);
  }

  void stopCameraUpdates() {
    map.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) null);
  }

  void resetCamera() {
    map.animateCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(LocationUtils.DEFAULT_CAMERA_POSITION));
  }

  void refreshMarker() {
    if (selectedMarker != null) {
      markerManager.refreshMarkerIcon(selectedMarker);
    }
  }
}
