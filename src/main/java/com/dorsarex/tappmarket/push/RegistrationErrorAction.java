/*
 * Error handler for sending the FCM token to the server; it runs once GcmRegistrationService's
 * three retries are used up. It only logs, leaving sentTokenToServer unchanged.
 */
package com.dorsarex.tappmarket.push;

import android.util.Log;

import rx.functions.Action1;

final class RegistrationErrorAction implements Action1<Throwable> {
    private static final RegistrationErrorAction INSTANCE = new RegistrationErrorAction();

    private RegistrationErrorAction() {
    }

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        Log.e(GcmRegistrationService.TAG, "Adding new FCM token failed: ", e);
    }
}
