/*
 * Adapts an AppConfig.SignInResponseSink to RxJava's Action1. Each emitted value is cast to
 * SignInResponse and handed to the sink's record method, and nothing is returned to the stream.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.signIn.SignInResponse;

import rx.functions.Action1;

final class SignInResponseRecorderB implements Action1 {
    private final AppConfig.SignInResponseSink sink;

    private SignInResponseRecorderB(AppConfig.SignInResponseSink sink) {
        this.sink = sink;
    }

    public static Action1 create(AppConfig.SignInResponseSink sink) {
        return new SignInResponseRecorderB(sink);
    }

    @Override
    public void call(Object response) {
        sink.record((SignInResponse) response);
    }
}
