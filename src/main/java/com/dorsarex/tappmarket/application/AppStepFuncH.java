/*
 * Binds a UserRepository and calls reloadUserAfterStep8 on it for each value, so the reload can
 * follow an update in a flatMap chain.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the phone number update that reloads the user.
 */
final class AppStepFuncH implements Func1 {

    private final UserRepository repository;

    private AppStepFuncH(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppStepFuncH(owner);
    }

    @Override
    public Object call(Object ignored) {
        // A non-null upstream value cannot be cast to Void and throws ClassCastException, so the
        // preceding step must complete with null values only.
        return repository.reloadUserAfterStep8((Void) ignored);
    }
}
