/*
 * Error callback for the top-picks load subscription. It casts the error to Throwable and passes
 * it to the presenter, which forwards it to an attached view.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import rx.functions.Action1;

final class OnErrorAction implements Action1<Object> {

    private final TopPicksPresenter presenter;

    private OnErrorAction(TopPicksPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TopPicksPresenter presenter) {
        return new OnErrorAction(presenter);
    }

    @Override
    public void call(Object data) {
        this.presenter.onError((Throwable) data);
    }
}
