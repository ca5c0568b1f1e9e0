package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Sends my-location button clicks to the activity it was created with.
 */
final class MyLocationClickListener implements android.view.View.OnClickListener {
  private final SelectLocationActivity activity;

  private MyLocationClickListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  /**
   * The activity is held for as long as the listener lives.
   */
  public static android.view.View.OnClickListener create(SelectLocationActivity activity) {
    return new MyLocationClickListener(activity);
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onMyLocationClicked(view);
  }
}
