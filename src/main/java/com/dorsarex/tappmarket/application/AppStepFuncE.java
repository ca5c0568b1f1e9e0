/*
 * Lets UserRepository.reloadUserAfterStep5 be chained with flatMap by wrapping the repository in
 * an untyped Func1 built only through create.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the date of birth update that reloads the user.
 */
final class AppStepFuncE implements Func1 {

    private final UserRepository repository;

    private AppStepFuncE(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppStepFuncE(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The input is cast to Void, so the upstream may only emit null; a non-null value makes
        // the cast fail with ClassCastException.
        return repository.reloadUserAfterStep5((Void) ignored);
    }
}
