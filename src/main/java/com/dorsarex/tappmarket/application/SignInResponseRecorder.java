/*
 * Wraps AppConfig.recordSignInResponse as an RxJava Action1, a side-effect callback with no return
 * value. Each input is cast to SignInResponse and passed to the AppConfig captured at creation.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Action1;

final class SignInResponseRecorder implements Action1 {
    private final AppConfig module;

    private SignInResponseRecorder(AppConfig module) {
        this.module = module;
    }

    public static Action1 create(AppConfig module) {
        return new SignInResponseRecorder(module);
    }

    @Override
    public void call(Object response) {
        module.recordSignInResponse((SignInResponse) response);
    }
}
