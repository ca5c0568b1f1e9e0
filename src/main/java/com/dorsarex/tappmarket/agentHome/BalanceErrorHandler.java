/*
 * Shared error callback for the presenter's balance subscription: it prints the stack trace and
 * leaves the view as it was.
 */
package com.dorsarex.tappmarket.agentHome;

import rx.functions.Action1;

final class BalanceErrorHandler implements Action1 {
    public static final BalanceErrorHandler INSTANCE = new BalanceErrorHandler();

    @Override
    public void call(Object error) {
        this.call((Throwable)error);
    }

    public final void call(Throwable it) {
        it.printStackTrace();
    }

    BalanceErrorHandler() {
    }
}
