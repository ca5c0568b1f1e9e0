/*
 * Turns a repository call into an RxJava Func1, so a stream of Network values can be flat-mapped
 * into a save of each network with the picture fixed when the function was created. Every emitted
 * network reuses the same repository and uri.
 */
package com.dorsarex.tappmarket.application;

import android.net.Uri;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

import rx.Observable;
import rx.functions.Func1;

/**
 * flatMap step that saves the updated network together with the picture at the captured uri.
 */
final class UriNetworkFunc implements Func1<Network, Observable<Object>> {

    private final UserRepository repository;
    private final Uri networkPictureUri;

    private UriNetworkFunc(UserRepository repository, Uri networkPictureUri) {
        this.repository = repository;
        this.networkPictureUri = networkPictureUri;
    }

    public static UriNetworkFunc create(UserRepository owner, Uri networkPictureUri) {
        return new UriNetworkFunc(owner, networkPictureUri);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Object> call(Network network) {
        // The repository result is cast to Observable<Object> without a check, which the
        // suppression on this method covers; flatMap then sees one element type.
        return (Observable<Object>) repository.updateNetworkWithPicture(networkPictureUri, network);
    }
}
