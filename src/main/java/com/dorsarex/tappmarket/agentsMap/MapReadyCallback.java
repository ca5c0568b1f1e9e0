/*
 * Completes the map controller Observable: when the map is ready it builds a controller from the
 * fragment's context, the marker source and a dialog action as the permission denied callback,
 * emits it once and completes.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.GoogleMap;

import rx.Subscriber;

final class MapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {

  private final Subscriber subscriber;

  private final MapController.MarkerSource markerSource;

  private final com.google.android.gms.maps.SupportMapFragment mapFragment;

  private MapReadyCallback(Subscriber subscriber, com.google.android.gms.maps.SupportMapFragment mapFragment,
      MapController.MarkerSource markerSource) {
    this.subscriber = subscriber;
    this.mapFragment = mapFragment;
    this.markerSource = markerSource;
  }

  public static com.google.android.gms.maps.OnMapReadyCallback create(Subscriber subscriber,
      com.google.android.gms.maps.SupportMapFragment mapFragment, MapController.MarkerSource markerSource) {
    return new MapReadyCallback(subscriber, mapFragment, markerSource);
  }

  @Override
  public void onMapReady(GoogleMap map) {
    // If the subscriber left before the map was ready, no controller is built and nothing is
    // emitted.
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(
          new MapController(mapFragment.getContext(), map, markerSource,
              ShowDialogAction.create(mapFragment)));
      subscriber.onCompleted();
    }
  }
}
