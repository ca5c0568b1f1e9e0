/*
 * Shared no-op error handler for the catalog subscription. Supplying it keeps RxJava from raising
 * an error-not-implemented failure when the catalog stream errors.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import rx.functions.Action1;

final class LogErrorAction implements Action1<Object> {

    private LogErrorAction() {
    }

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // errors from catalog updates are ignored
    }
}
