/*
 * Routes RxJava error callbacks into the presenter given at create, calling its showError with
 * each Throwable; one instance is made per presenter because it holds that presenter.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class ErrorConsumer implements Action1<Throwable> {
    private final ChatPresenter presenter;

    private ErrorConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ChatPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }
}
