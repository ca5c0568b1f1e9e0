/*
 * Stateless Action1 for errors, shared as one instance, that hands each throwable to
 * ChatPresenter.access$3300; holding no state, one instance serves every subscriber.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class ReportErrorAction implements Action1<Throwable> {
    private static final ReportErrorAction instance = new ReportErrorAction();

    private ReportErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        ChatPresenter.access$3300(throwable);
    }
}
