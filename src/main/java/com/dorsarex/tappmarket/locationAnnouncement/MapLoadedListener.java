package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Calls the activity once the map is ready so the map listeners are attached.
 */
final class MapLoadedListener implements com.google.android.gms.maps.OnMapReadyCallback {
  private final SelectLocationActivity activity;

  private MapLoadedListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  /**
   * One new listener per activity, unlike the shared MapConfigureListener.
   */
  public static com.google.android.gms.maps.OnMapReadyCallback create(SelectLocationActivity activity) {
    return new MapLoadedListener(activity);
  }

  @Override
  public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
    this.activity.setUpMapListeners(map);
  }
}
