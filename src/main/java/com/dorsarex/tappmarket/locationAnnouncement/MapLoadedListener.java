package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Calls the activity once the map is ready so the map listeners are attached.
 */
final class MapLoadedListener implements com.google.android.gms.maps.e {
  private final SelectLocationActivity activity;

  private MapLoadedListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  /**
   * One new listener per activity, unlike the shared MapConfigureListener.
   */
  public static com.google.android.gms.maps.e create(SelectLocationActivity activity) {
    return new MapLoadedListener(activity);
  }

  @Override
  public void a(com.google.android.gms.maps.c_2 map) {
    this.activity.setUpMapListeners(map);
  }
}
