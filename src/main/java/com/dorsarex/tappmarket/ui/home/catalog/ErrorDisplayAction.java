/*
 * Forwards errors from the catalog load stream to CatalogPresenter.onError, which shows them only
 * while a view is attached; errors of the cached stream go to ErrorAction instead.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import rx.functions.Action1;

final class ErrorDisplayAction implements Action1<Throwable> {
    private final CatalogPresenter presenter;

    private ErrorDisplayAction(CatalogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(CatalogPresenter presenter) {
        return new ErrorDisplayAction(presenter);
    }

    @Override public void call(Throwable throwable) {
        presenter.onError(throwable);
    }
}
