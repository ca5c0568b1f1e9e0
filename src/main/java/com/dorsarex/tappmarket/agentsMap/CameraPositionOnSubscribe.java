/*
 * Starts a camera position stream by putting a camera change listener for the subscriber on the
 * controller's map.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.model.CameraPosition;

import rx.Observable;
import rx.Subscriber;

class CameraPositionOnSubscribe<R> implements Observable.OnSubscribe {

    final MapController<R> controller;

    CameraPositionOnSubscribe(MapController<R> controller) {
        this.controller = controller;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber<? super CameraPosition>) o);
    }

    public void subscribe(Subscriber<? super CameraPosition> subscriber) {
        // The map holds one such listener, so a later subscription replaces an earlier one;
        // MapController shares the stream so that only one is installed.
        controller.map.setOnCameraChangeListener(CameraChangeListener.create(subscriber));
    }
}
