/*
 * Rx map step that turns an emitted ProductCatalog into the result of
 * ProductCategoryActivity.findCategory, so the activity chooses which category of the catalog
 * flows on.
 */
package com.dorsarex.tappmarket.ui.categories;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Func1;

final class ProductCategoryMapFunc implements Func1 {

    private final ProductCategoryActivity activity;

    private ProductCategoryMapFunc(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(ProductCategoryActivity activity) {
        return new ProductCategoryMapFunc(activity);
    }

    @Override
    public Object call(Object catalog) {
        return activity.findCategory((ProductCatalog) catalog);
    }
}
