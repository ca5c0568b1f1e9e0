/*
 * Last step of createNetwork. After the picture step emits, it flatMaps to reloadUserAfterStep2,
 * which replaces the value with the user freshly loaded and saved from the server.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

final class NetworkReloader implements Func1 {

    private final UserRepository repository;

    private NetworkReloader(UserRepository repository) {
        this.repository = repository;

    }

    public static Func1 create(UserRepository owner) {
        return new NetworkReloader(owner);
    }

    @Override
    public Object call(Object ignored) {
        return repository.reloadUserAfterStep2((Void) ignored);
    }

}
