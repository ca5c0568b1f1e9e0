/*
 * Wraps AppConfig.mapSignInResponse as an RxJava Func1 bound to one AppConfig instance. The input
 * is cast to SignInResponse before the call, and the module's result is returned unchanged.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Func1;

final class SignInResponseMapper implements Func1 {
    private final AppConfig module;

    private SignInResponseMapper(AppConfig module) {
        this.module = module;
    }

    public static Func1 create(AppConfig module) {
        return new SignInResponseMapper(module);
    }

    @Override
    public Object call(Object response) {
        return module.mapSignInResponse((SignInResponse) response);
    }
}
