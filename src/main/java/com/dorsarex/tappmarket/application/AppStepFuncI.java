/*
 * Exposes UserRepository.reloadUserAfterStep9 as an untyped Func1 for flatMap chains, with the
 * repository passed once to create.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the name update that reloads the user.
 */
final class AppStepFuncI implements Func1 {

    private final UserRepository repository;

    private AppStepFuncI(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppStepFuncI(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The cast requires the previous step to emit null; any other object throws
        // ClassCastException before the repository is called.
        return repository.reloadUserAfterStep9((Void) ignored);
    }
}
