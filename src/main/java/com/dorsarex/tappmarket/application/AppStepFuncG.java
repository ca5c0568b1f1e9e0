/*
 * Adapts UserRepository.reloadUserAfterStep7 to an RxJava Func1, with the repository bound at
 * creation through the static factory.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the email address update that reloads the user.
 */
final class AppStepFuncG implements Func1 {

    private final UserRepository repository;

    private AppStepFuncG(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppStepFuncG(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The upstream has to emit Void, that is null, since a cast of any other object to Void
        // throws ClassCastException.
        return repository.reloadUserAfterStep7((Void) ignored);
    }
}
