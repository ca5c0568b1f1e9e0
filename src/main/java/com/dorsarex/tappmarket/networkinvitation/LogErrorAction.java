/*
 * A single shared Action1 that logs its argument as a Throwable at error level under
 * CreateEditNetworkPresenter's TAG; bindNameField uses it as the error handler of the name-field
 * stream.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.util.Log;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object t1) {
        Log.e(CreateEditNetworkPresenter.TAG, "observingInputsChanges: ", (Throwable) t1);
    }
}
