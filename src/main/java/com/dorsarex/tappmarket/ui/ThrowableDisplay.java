/*
 * A single shared Action1 that sends each error to the static BaseTopLevelActivity.displayError,
 * so it holds no activity reference.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

final class ThrowableDisplay implements Action1 {
    private static final ThrowableDisplay INSTANCE =
            new ThrowableDisplay();

    private ThrowableDisplay() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BaseTopLevelActivity.displayError((Throwable) error);
    }
}
