package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Holds no state, so a single shared instance serves every map.
 */
final class MapConfigureListener implements com.google.android.gms.maps.OnMapReadyCallback {

  private static final MapConfigureListener INSTANCE = new MapConfigureListener();

  private MapConfigureListener() {
  }

  /**
   * Returns the one shared listener rather than creating a new one.
   */
  static com.google.android.gms.maps.OnMapReadyCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
    SelectLocationActivity.setUpMyLocation(map);
  }
}
