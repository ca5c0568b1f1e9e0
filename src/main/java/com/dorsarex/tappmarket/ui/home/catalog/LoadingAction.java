/*
 * Runs when the load stream is subscribed and calls CatalogPresenter.onSubscribe, which shows the
 * loading state if a view is attached.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import rx.functions.Action0;

final class LoadingAction implements Action0 {
    private final CatalogPresenter presenter;

    private LoadingAction(CatalogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(CatalogPresenter presenter) {
        return new LoadingAction(presenter);
    }

    @Override public void call() {
        presenter.onSubscribe();
    }
}
