/*
 * RxJava Action1 that casts each emitted item to DatePair and passes it to
 * ChatPresenter.showMemberInfo; an item of another type fails the cast with ClassCastException.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

final class ForwardResultAction implements Action1 {
    private final ChatPresenter presenter;

    private ForwardResultAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new ForwardResultAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showMemberInfo((DatePair) o);
    }
}
