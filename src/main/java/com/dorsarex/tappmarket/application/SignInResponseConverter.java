/*
 * Wraps AppConfig.convertSignInResponse as an RxJava Func1 so it can be passed to stream
 * operators. Each call casts its argument to SignInResponse, so any other type fails with a
 * ClassCastException.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Func1;

final class SignInResponseConverter implements Func1 {
    private final AppConfig module;

    private SignInResponseConverter(AppConfig module) {
        this.module = module;
    }

    public static Func1 create(AppConfig module) {
        return new SignInResponseConverter(module);
    }

    @Override
    public Object call(Object response) {
        return module.convertSignInResponse((SignInResponse) response);
    }
}
