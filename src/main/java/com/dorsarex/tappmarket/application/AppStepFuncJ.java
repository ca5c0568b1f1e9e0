/*
 * Wraps UserRepository.reloadUserAfterStep10 in a Func1 so the reload can be chained; the
 * repository is fixed when create builds it.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the business name update that reloads the user.
 */
final class AppStepFuncJ implements Func1 {

    private final UserRepository repository;

    private AppStepFuncJ(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppStepFuncJ(owner);
    }

    @Override
    public Object call(Object ignored) {
        // Upstream values must be null to survive the cast to Void; any other object fails with
        // ClassCastException.
        return repository.reloadUserAfterStep10((Void) ignored);
    }
}
