/*
 * Declares the three callbacks a catalog load reports through: a result, an error, or the start of
 * loading.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

public interface CatalogCallbacks {
    void showResult(ProductCatalog result);

    void showError(Throwable error);

    void showLoading();
}
