package com.dorsarex.tappmarket.agentsMap;

import android.location.Location;

import com.google.android.gms.maps.c_2;

import rx.Subscriber;

/**
 * Forwards location fixes while the subscriber is active; later fixes are dropped once it
 * unsubscribes.
 */
final class MyLocationChangeListener implements c_2.h {

  private final Subscriber subscriber;

  private MyLocationChangeListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static c_2.h create(Subscriber subscriber) {
    return new MyLocationChangeListener(subscriber);
  }

  @Override
  public void a(Location location) {
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(location);
    }
  }
}
