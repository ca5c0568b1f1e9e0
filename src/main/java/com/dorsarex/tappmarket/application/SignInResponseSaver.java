/*
 * Wraps AppConfig.saveSignInResponse as an RxJava Action1 bound to one AppConfig. Each value is
 * cast to SignInResponse and saved through that module, and nothing is returned to the stream.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Action1;

final class SignInResponseSaver implements Action1 {
    private final AppConfig module;

    private SignInResponseSaver(AppConfig module) {
        this.module = module;
    }

    public static Action1 create(AppConfig module) {
        return new SignInResponseSaver(module);
    }

    @Override
    public void call(Object response) {
        module.saveSignInResponse((SignInResponse) response);
    }
}
