/*
 * Shared stateless RxJava error callback that casts each item to Throwable and passes it to
 * SignInMethodFragment's static logInstructionError; getInstance always returns the same eagerly
 * created instance.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;


import rx.functions.Action1;

final class SignInMethodErrorHandler implements Action1 {
    private static final SignInMethodErrorHandler instance = new SignInMethodErrorHandler();

    private SignInMethodErrorHandler() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object error) {
        SignInMethodFragment.logInstructionError((Throwable) error);
    }
}
