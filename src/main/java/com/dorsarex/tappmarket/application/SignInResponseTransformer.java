/*
 * Wraps AppConfig.transformSignInResponse as an RxJava Func1 bound to one AppConfig. The input is
 * cast to SignInResponse, and whatever the module returns becomes the output value.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Func1;

final class SignInResponseTransformer implements Func1 {
    private final AppConfig module;

    private SignInResponseTransformer(AppConfig module) {
        this.module = module;
    }

    public static Func1 create(AppConfig module) {
        return new SignInResponseTransformer(module);
    }

    @Override
    public Object call(Object response) {
        return module.transformSignInResponse((SignInResponse) response);
    }
}
