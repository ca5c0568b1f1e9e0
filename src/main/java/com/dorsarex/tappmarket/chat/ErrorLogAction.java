/*
 * A stateless singleton Action1 that casts each error it receives to Throwable and passes it to
 * SupportChatPresenter.ignoreError.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        SupportChatPresenter.ignoreError((Throwable) error);
    }
}
