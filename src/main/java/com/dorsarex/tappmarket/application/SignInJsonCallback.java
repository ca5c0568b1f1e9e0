package com.dorsarex.tappmarket.application;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Adapts a sign-in JSON callback to an Rx subscriber, so the JSON result reaches the subscriber
 * through AppConfig.handleSignInResult.
 */
final class SignInJsonCallback implements com.facebook.q.c_2 {
    private final Subscriber subscriber;

    /**
     * Private so that instances are made only through create.
     */
    private SignInJsonCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static com.facebook.q.c_2 create(Subscriber subscriber) {
        return new SignInJsonCallback(subscriber);
    }

    @Override
    public void a(JSONObject object, com.facebook.t t) {
        AppConfig.handleSignInResult(subscriber, object, t);
    }
}
