package com.dorsarex.tappmarket.agentHome;

import rx.functions.Action1;

/**
 * Shared error callback for the presenter's network subscription: it prints the stack trace and
 * leaves the view as it was.
 */
final class NetworkErrorHandler implements Action1 {
    public static final NetworkErrorHandler INSTANCE = new NetworkErrorHandler();

    @Override
    public void call(Object error) {
        this.call((Throwable)error);
    }

    public final void call(Throwable it) {
        it.printStackTrace();
    }

    NetworkErrorHandler() {
    }
}
