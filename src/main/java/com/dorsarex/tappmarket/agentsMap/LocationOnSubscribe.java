/*
 * Starts a location stream by putting a my-location change listener for the subscriber on the
 * controller's map; a newer subscription replaces the earlier listener.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.location.Location;

import rx.Observable;
import rx.Subscriber;

class LocationOnSubscribe<R> implements Observable.OnSubscribe {

  final MapController<R> controller;

  LocationOnSubscribe(MapController<R> controller) {
    this.controller = controller;
  }

  @Override
  public void call(Object o) {
    subscribe((Subscriber<? super Location>) o);
  }

  public void subscribe(Subscriber<? super Location> subscriber) {
    controller.map.setOnMyLocationChangeListener(MyLocationChangeListener.create(subscriber));
  }
}
