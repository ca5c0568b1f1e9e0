/*
 * Success handler for the token registration call. It sets sentTokenToServer to true in the
 * prefGcmRegistration preferences, the same file where GcmRegistrationService caches the token and
 * resets this flag to false on each refresh.
 */
package com.dorsarex.tappmarket.push;

import android.content.Context;

import com.dorsarex.tappmarket.application.TappMarketApplication;

import rx.functions.Action1;

final class RegistrationSuccessAction implements Action1<Void> {
    private static final RegistrationSuccessAction INSTANCE = new RegistrationSuccessAction();

    private RegistrationSuccessAction() {
    }

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Void result) {
        TappMarketApplication.getAppContext()
                .getSharedPreferences("prefGcmRegistration", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("sentTokenToServer", true)
                .apply();
    }
}
