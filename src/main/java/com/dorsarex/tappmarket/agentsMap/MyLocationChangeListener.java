/*
 * Forwards each my-location update from the map to an Rx subscriber and drops updates once it has
 * unsubscribed; LocationOnSubscribe installs it and LocationStopAction removes it.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

import rx.Subscriber;

final class MyLocationChangeListener implements GoogleMap.OnMyLocationChangeListener {

  private final Subscriber subscriber;

  private MyLocationChangeListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static GoogleMap.OnMyLocationChangeListener create(Subscriber subscriber) {
    return new MyLocationChangeListener(subscriber);
  }

  @Override
  public void onMyLocationChange(Location location) {
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(location);
    }
  }
}
