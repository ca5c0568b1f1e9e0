/*
 * Holds a TappMarketService fixed at creation and turns each RequestBody from upstream into the
 * Observable from updateNetworkPicture, so the upload can follow body preparation in a flatMap.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.network.TappMarketService;

import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * flatMap step that uploads the prepared picture body as the picture of the user's network.
 */
final class UpdatePictureFunc implements Func1<RequestBody, Observable<Void>> {

    private final TappMarketService service;

    private UpdatePictureFunc(TappMarketService service) {
        this.service = service;
    }

    public static UpdatePictureFunc create(TappMarketService service) {
        return new UpdatePictureFunc(service);
    }

    @Override
    public Observable<Void> call(RequestBody body) {
        // Each emitted body yields its own call to the service; the body is passed on without
        // being read or changed here.
        return service.updateNetworkPicture(body);
    }
}
