/*
 * Forwards every camera position the map reports to an Rx subscriber and drops positions once that
 * subscriber has unsubscribed, which turns the map's listener callback into an Observable stream.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import rx.Subscriber;

final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {

  private final Subscriber subscriber;

  private CameraChangeListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static GoogleMap.OnCameraChangeListener create(Subscriber subscriber) {
    return new CameraChangeListener(subscriber);
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(cameraPosition);
    }
  }
}
