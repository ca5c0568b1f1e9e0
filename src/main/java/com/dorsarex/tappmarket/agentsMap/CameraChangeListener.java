package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.model.CameraPosition;

import rx.Subscriber;

/**
 * Forwards camera positions only while subscribed; the listener itself stays until it is replaced
 * or cleared.
 */
final class CameraChangeListener implements c_2.b_2 {

  private final Subscriber subscriber;

  private CameraChangeListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static c_2.b_2 create(Subscriber subscriber) {
    return new CameraChangeListener(subscriber);
  }

  @Override
  public void a(CameraPosition cameraPosition) {
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(cameraPosition);
    }
  }
}
