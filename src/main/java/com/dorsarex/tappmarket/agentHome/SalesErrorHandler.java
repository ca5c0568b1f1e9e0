package com.dorsarex.tappmarket.agentHome;

import rx.functions.Action1;

/**
 * Shared error callback for the presenter's sales subscription: it prints the stack trace and
 * leaves the chart as it was.
 */
final class SalesErrorHandler implements Action1 {
    public static final SalesErrorHandler INSTANCE = new SalesErrorHandler();

    @Override
    public void call(Object error) {
        this.call((Throwable)error);
    }

    public final void call(Throwable it) {
        it.printStackTrace();
    }

    SalesErrorHandler() {
    }
}
