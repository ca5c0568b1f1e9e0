/*
 * Holds a UserRepository and forwards each value to its reloadUserAfterStep1 method, so the reload
 * can follow a step in an RxJava flatMap.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after accepting a network invitation that reloads the user.
 */
final class ApplicationCreateFunc implements Func1 {

    private final UserRepository repository;

    private ApplicationCreateFunc(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new ApplicationCreateFunc(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The cast to Void accepts only null, so the step before must emit null and nothing else,
        // or ClassCastException is thrown.
        return repository.reloadUserAfterStep1((Void) ignored);
    }
}
