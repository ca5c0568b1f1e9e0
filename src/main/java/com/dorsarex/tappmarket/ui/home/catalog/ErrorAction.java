package com.dorsarex.tappmarket.ui.home.catalog;

import rx.functions.Action1;

/**
 * Stateless, so a single shared instance serves every subscription.
 */
final class ErrorAction implements Action1<Throwable> {
    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() { }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    // Errors of the cached catalog stream are ignored.
    @Override public void call(Throwable throwable) { }
}
