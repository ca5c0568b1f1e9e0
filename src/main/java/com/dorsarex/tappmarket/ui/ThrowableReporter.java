/*
 * A single shared Action1 that sends each error to the static BaseTopLevelActivity.reportError, so
 * it holds no per-activity state.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

final class ThrowableReporter implements Action1 {
    private static final ThrowableReporter INSTANCE =
            new ThrowableReporter();

    private ThrowableReporter() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BaseTopLevelActivity.reportError((Throwable) error);
    }
}
