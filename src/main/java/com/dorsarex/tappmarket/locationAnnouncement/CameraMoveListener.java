/*
 * Adapts the map's camera-move callback to SelectLocationActivity; the listener holds only the
 * activity, adds no work of its own, and is built only through create since the constructor is
 * private.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Each camera move calls the activity's onCameraMove.
 */
final class CameraMoveListener implements com.google.android.gms.maps.GoogleMap.OnCameraMoveListener {
  private final SelectLocationActivity activity;

  private CameraMoveListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  public static com.google.android.gms.maps.GoogleMap.OnCameraMoveListener create(SelectLocationActivity activity) {
    return new CameraMoveListener(activity);
  }

  @Override
  public void onCameraMove() {
    this.activity.onCameraMove();
  }
}
