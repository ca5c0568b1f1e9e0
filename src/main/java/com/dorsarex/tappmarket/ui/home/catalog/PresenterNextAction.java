/*
 * Receives each catalog from the repository's observeCatalog stream and passes it to
 * onCachedCategories, which displays it like a freshly loaded one while a view is attached.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import rx.functions.Action1;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

final class PresenterNextAction implements Action1<ProductCatalog> {
    private final CatalogPresenter presenter;

    private PresenterNextAction(CatalogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ProductCatalog> create(CatalogPresenter presenter) {
        return new PresenterNextAction(presenter);
    }

    @Override public void call(ProductCatalog catalog) {
        presenter.onCachedCategories(catalog);
    }
}
