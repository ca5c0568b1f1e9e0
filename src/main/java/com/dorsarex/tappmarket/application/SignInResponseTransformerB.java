/*
 * Adapts an AppConfig.SignInResponseSink to RxJava's Func1. Each input is cast to SignInResponse
 * and passed to the sink's transform method, and the sink's return value is emitted in its place.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Func1;

final class SignInResponseTransformerB implements Func1 {
    private final AppConfig.SignInResponseSink sink;

    private SignInResponseTransformerB(AppConfig.SignInResponseSink sink) {
        this.sink = sink;
    }

    public static Func1 create(AppConfig.SignInResponseSink sink) {
        return new SignInResponseTransformerB(sink);
    }

    @Override
    public Object call(Object response) {
        return sink.transform((SignInResponse) response);
    }
}
