/*
 * Stateless singleton Action1 that sends each Throwable to ChatPresenter.logImageError; it is the
 * image counterpart of DefaultErrorConsumer, which calls logError.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class LogErrorConsumer implements Action1<Throwable> {
    private LogErrorConsumer() {
    }

    public static Action1<Throwable> create() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        ChatPresenter.logImageError(throwable);
    }

    private static final LogErrorConsumer INSTANCE = new LogErrorConsumer();
}
