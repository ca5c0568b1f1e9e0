package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * The name does not match the callback: each event here calls the activity's onDismiss.
 */
final class CameraIdleListener implements com.google.android.gms.maps.GoogleMap.OnCameraMoveListener {
  private final SelectLocationActivity activity;

  private CameraIdleListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  public static com.google.android.gms.maps.GoogleMap.OnCameraMoveListener create(SelectLocationActivity activity) {
    return new CameraIdleListener(activity);
  }

  /**
   * Carries no map reference; it only tells the activity the event happened.
   */
  @Override
  public void onCameraMove() {
    this.activity.onDismiss();
  }
}
