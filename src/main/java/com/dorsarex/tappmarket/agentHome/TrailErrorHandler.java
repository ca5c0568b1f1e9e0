package com.dorsarex.tappmarket.agentHome;

import rx.functions.Action1;

/**
 * Shared error callback for the presenter's trail subscription: it prints the stack trace and
 * leaves the view as it was.
 */
final class TrailErrorHandler implements Action1 {
    public static final TrailErrorHandler INSTANCE = new TrailErrorHandler();

    @Override
    public void call(Object error) {
        this.call((Throwable)error);
    }

    public final void call(Throwable it) {
        it.printStackTrace();
    }

    TrailErrorHandler() {
    }
}
