/*
 * Hands the camera-idle event from a Google map to SelectLocationActivity, passing along the map
 * instance given to create so the activity knows which map settled.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

final class CameraIdleListener implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
  private final SelectLocationActivity activity;
  /**
   * Map captured at creation; this same map is passed on every idle event.
   */
  private final com.google.android.gms.maps.GoogleMap map;

  private CameraIdleListener(SelectLocationActivity activity, com.google.android.gms.maps.GoogleMap map) {
    this.activity = activity;
    this.map = map;
  }

  public static com.google.android.gms.maps.GoogleMap.OnCameraIdleListener create(SelectLocationActivity activity,
      com.google.android.gms.maps.GoogleMap map) {
    return new CameraIdleListener(activity, map);
  }

  /**
   * Forwards to the activity's onCameraIdle.
   */
  @Override
  public void onCameraIdle() {
    this.activity.onCameraIdle(this.map);
  }
}
