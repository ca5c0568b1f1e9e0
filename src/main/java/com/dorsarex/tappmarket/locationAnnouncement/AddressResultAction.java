/*
 * Delivers a looked-up address string to SelectLocationActivity along with the camera position
 * captured at creation, so the activity can pair each address with its position.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import com.google.android.gms.maps.model.CameraPosition;

import rx.functions.Action1;

final class AddressResultAction implements Action1 {
  private final SelectLocationActivity activity;
  private final CameraPosition position;

  private AddressResultAction(SelectLocationActivity activity, CameraPosition position) {
    this.activity = activity;
    this.position = position;
  }

  public static Action1 create(SelectLocationActivity activity, CameraPosition position) {
    return new AddressResultAction(activity, position);
  }

  @Override
  public void call(Object address) {
    // Throws ClassCastException unless the emitted item is a String.
    this.activity.updateAddress(this.position, (String) address);
  }
}
