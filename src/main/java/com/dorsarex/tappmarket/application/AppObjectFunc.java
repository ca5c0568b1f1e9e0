/*
 * Wraps a UserRepository so its reloadUserAfterValue call can run as an RxJava Func1 step;
 * instances come only from the static create factory.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step at the end of the network info update: whatever the previous step emitted is
 * dropped and the user is reloaded.
 */
final class AppObjectFunc implements Func1 {

    private final UserRepository repository;

    private AppObjectFunc(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppObjectFunc(owner);
    }

    @Override
    public Object call(Object p1) {
        // The upstream value goes to the repository as it is and the repository's result is
        // returned untouched, so any emitted type is accepted here.
        return repository.reloadUserAfterValue(p1);
    }
}
