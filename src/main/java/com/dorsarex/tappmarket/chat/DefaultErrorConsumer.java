/*
 * Stateless error handler that passes each Throwable to ChatPresenter.logError; create returns one
 * shared instance because there is no per-use state.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class DefaultErrorConsumer implements Action1<Throwable> {
    private DefaultErrorConsumer() {
    }

    public static Action1<Throwable> create() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        ChatPresenter.logError(throwable);
    }

    private static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();
}
