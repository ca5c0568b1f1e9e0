package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Holds no state, so a single shared instance serves every map.
 */
final class MapConfigureListener implements com.google.android.gms.maps.e {

  private static final MapConfigureListener INSTANCE = new MapConfigureListener();

  private MapConfigureListener() {
  }

  /**
   * Returns the one shared listener rather than creating a new one.
   */
  static com.google.android.gms.maps.e getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(com.google.android.gms.maps.c_2 map) {
    SelectLocationActivity.configureMap(map);
  }
}
