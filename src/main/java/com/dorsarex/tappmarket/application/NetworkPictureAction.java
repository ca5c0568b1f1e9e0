/*
 * Second step of createNetwork. It ignores the creation reply and flatMaps to uploadPictureThen,
 * which uploads the image at uri, or emits a single null when uri is null so that the chain
 * continues.
 */
package com.dorsarex.tappmarket.application;

import android.net.Uri;

import rx.functions.Func1;

final class NetworkPictureAction implements Func1 {

    private final UserRepository repository;
    /**
     * May be null, meaning no picture is uploaded.
     */
    private final Uri uri;

    private NetworkPictureAction(UserRepository repository, Uri uri) {
        this.repository = repository;
        this.uri = uri;
    }

    public static Func1 create(UserRepository owner, Uri uri) {
        return new NetworkPictureAction(owner, uri);
    }

    @Override
    public Object call(Object ignored) {
        return repository.uploadPictureThen(uri, (Void) ignored);
    }

}
