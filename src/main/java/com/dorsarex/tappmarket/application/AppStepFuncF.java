/*
 * Wraps UserRepository.reloadUserAfterStep6 in an untyped Func1 so it can be chained in an RxJava
 * stream; the repository is supplied once through create.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the region update that reloads the user.
 */
final class AppStepFuncF implements Func1 {

    private final UserRepository repository;

    private AppStepFuncF(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppStepFuncF(owner);
    }

    @Override
    public Object call(Object ignored) {
        // Only null passes the cast to Void; any other emitted object ends the step with
        // ClassCastException.
        return repository.reloadUserAfterStep6((Void) ignored);
    }
}
