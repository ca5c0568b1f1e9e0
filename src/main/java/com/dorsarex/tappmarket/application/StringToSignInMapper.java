/*
 * Captures one String at creation. As an RxJava Func1, it passes that String with each incoming
 * AppConfig.SignInResult to the static AppConfig.resolveSignIn.
 */
package com.dorsarex.tappmarket.application;

import rx.functions.Func1;

final class StringToSignInMapper implements Func1 {
    private final String token;

    private StringToSignInMapper(String token) {
        this.token = token;
    }

    public static Func1 create(String token) {
        return new StringToSignInMapper(token);
    }

    @Override
    public Object call(Object result) {
        return AppConfig.resolveSignIn(token, (AppConfig.SignInResult) result);
    }
}
