/*
 * Wraps AppConfig.mapSignInToken as an RxJava Func1 bound to one AppConfig. Inputs are cast to
 * SignInTokenCredentials, so passing anything else raises a ClassCastException.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInTokenCredentials;

import rx.functions.Func1;

final class SignInTokenMapper implements Func1 {
    private final AppConfig module;

    private SignInTokenMapper(AppConfig module) {
        this.module = module;
    }

    public static Func1 create(AppConfig module) {
        return new SignInTokenMapper(module);
    }

    @Override
    public Object call(Object credentials) {
        return module.mapSignInToken((SignInTokenCredentials) credentials);
    }
}
