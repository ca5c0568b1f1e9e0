/*
 * Receives each catalog emitted by the repository's load stream and passes it to
 * CatalogPresenter.onCategoriesLoaded; create is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import rx.functions.Action1;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

final class CategoriesAction implements Action1<ProductCatalog> {
    private final CatalogPresenter presenter;

    private CategoriesAction(CatalogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ProductCatalog> create(CatalogPresenter presenter) {
        return new CategoriesAction(presenter);
    }

    @Override public void call(ProductCatalog catalog) {
        presenter.onCategoriesLoaded(catalog);
    }
}
