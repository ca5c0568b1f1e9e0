/*
 * A single shared Action1 that passes each error to the static BaseTopLevelActivity.logError; it
 * holds no state, so any subscription can reuse it.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {
    private static final ThrowableLogger INSTANCE =
            new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BaseTopLevelActivity.logError((Throwable) error);
    }
}
