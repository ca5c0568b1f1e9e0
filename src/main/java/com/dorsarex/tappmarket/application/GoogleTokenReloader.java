/*
 * Func1 that follows the Google token update. It ignores the reply and flatMaps to
 * reloadUserAfterStep3, replacing the value with the reloaded user.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

final class GoogleTokenReloader implements Func1 {

    private final UserRepository repository;

    private GoogleTokenReloader(UserRepository repository) {

        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new GoogleTokenReloader(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The cast to Void accepts only null; any other upstream value throws.
        return repository.reloadUserAfterStep3((Void) ignored);
    }

}
