/*
 * Success callback for the top-picks load subscription. It casts each emission to TopPickResult
 * and passes it to the presenter, which forwards it to an attached view.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.models.products.TopPickResult;

import rx.functions.Action1;

final class OnResultAction implements Action1<Object> {

    private final TopPicksPresenter presenter;

    private OnResultAction(TopPicksPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TopPicksPresenter presenter) {
        return new OnResultAction(presenter);
    }

    @Override
    public void call(Object data) {
        this.presenter.onResult((TopPickResult) data);
    }
}
