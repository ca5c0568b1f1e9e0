/*
 * Adapts a Facebook Graph request callback to the sign-in flow. It captures an Rx subscriber at
 * creation and, when the Graph request completes, hands that subscriber, the returned JSON object
 * and the full response to AppConfig.handleSignInResult.
 */
package com.dorsarex.tappmarket.application;

import org.json.JSONObject;

import rx.Subscriber;

final class SignInJsonCallback implements com.facebook.GraphRequest.GraphJSONObjectCallback {
    private final Subscriber subscriber;

    private SignInJsonCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static com.facebook.GraphRequest.GraphJSONObjectCallback create(Subscriber subscriber) {
        return new SignInJsonCallback(subscriber);
    }

    @Override
    public void onCompleted(JSONObject object, com.facebook.GraphResponse t) {
        AppConfig.handleSignInResult(subscriber, object, t);
    }
}
