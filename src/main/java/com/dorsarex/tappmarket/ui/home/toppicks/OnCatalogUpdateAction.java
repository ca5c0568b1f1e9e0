/*
 * Forwards each catalog emission to the presenter's onCatalogUpdate, which reloads the top picks.
 * The cast throws ClassCastException for anything that is not a ProductCatalog.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Action1;

final class OnCatalogUpdateAction implements Action1<Object> {

    private final TopPicksPresenter presenter;

    private OnCatalogUpdateAction(TopPicksPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TopPicksPresenter presenter) {
        return new OnCatalogUpdateAction(presenter);
    }

    @Override
    public void call(Object data) {
        this.presenter.onCatalogUpdate((ProductCatalog) data);
    }
}
