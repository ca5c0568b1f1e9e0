/*
 * Adapts UserRepository.reloadUserAfterStep11 to an untyped RxJava Func1, with the repository
 * fixed at creation through create.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

/**
 * flatMap step after the user picture upload that reloads the user.
 */
final class AppRefreshFunc implements Func1 {

    private final UserRepository repository;

    private AppRefreshFunc(UserRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(UserRepository owner) {
        return new AppRefreshFunc(owner);
    }

    @Override
    public Object call(Object ignored) {
        // The previous step must emit Void, in practice null, because any other object makes this
        // cast throw ClassCastException.
        return repository.reloadUserAfterStep11((Void) ignored);
    }
}
