/*
 * Routes clicks on whatever view it is attached to into the activity's onContinueClicked, passing
 * the clicked view along; instances come only from create.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

final class ConfirmClickListener implements android.view.View.OnClickListener {
  private final SelectLocationActivity activity;

  private ConfirmClickListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  public static android.view.View.OnClickListener create(SelectLocationActivity activity) {
    return new ConfirmClickListener(activity);
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onContinueClicked(view);
  }
}
