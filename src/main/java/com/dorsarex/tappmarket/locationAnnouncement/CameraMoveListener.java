package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Keeps the map so the activity can read its camera when the callback fires.
 */
final class CameraMoveListener implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
  private final SelectLocationActivity activity;
  private final com.google.android.gms.maps.GoogleMap map;

  private CameraMoveListener(SelectLocationActivity activity, com.google.android.gms.maps.GoogleMap map) {
    this.activity = activity;
    this.map = map;
  }

  public static com.google.android.gms.maps.GoogleMap.OnCameraIdleListener create(SelectLocationActivity activity,
      com.google.android.gms.maps.GoogleMap map) {
    return new CameraMoveListener(activity, map);
  }

  /**
   * Despite the class name, this forwards to the activity's onCameraIdle.
   */
  @Override
  public void onCameraIdle() {
    this.activity.onCameraIdle(this.map);
  }
}
