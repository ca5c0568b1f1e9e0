/*
 * Func1 that follows the Facebook token update. It ignores the server reply and flatMaps to
 * reloadUserAfterStep4, which reloads the user, saves it and emits it.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

final class FacebookTokenReloader implements Func1 {

    private final UserRepository repository;

    private FacebookTokenReloader(UserRepository repository) {
        this.repository = repository;

    }

    public static Func1 create(UserRepository owner) {
        return new FacebookTokenReloader(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The input is cast to Void, so any non-null upstream value throws ClassCastException
        // here.
        return repository.reloadUserAfterStep4((Void) ignored);
    }

}
