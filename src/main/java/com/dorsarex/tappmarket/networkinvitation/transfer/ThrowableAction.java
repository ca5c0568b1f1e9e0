/*
 * Shared, stateless RxJava error callback that casts its argument to Throwable and passes it to
 * NetworkTransferActivity.logError.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {
    private static final ThrowableAction INSTANCE = new ThrowableAction();

    private ThrowableAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object error) {
        NetworkTransferActivity.logError((Throwable)error);
    }
}
