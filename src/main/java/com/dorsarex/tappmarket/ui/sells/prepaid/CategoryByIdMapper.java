/*
 * Func1 that maps each emitted product catalog to the result of findCategoryOfProduct for the id
 * fixed when the mapper is created.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Func1;

final class CategoryByIdMapper implements Func1 {

    private final long categoryId;

    private CategoryByIdMapper(final long categoryId) {
        this.categoryId = categoryId;
    }

    public static Func1 create(final long categoryId) {
        return new CategoryByIdMapper(
                categoryId
        );
    }

    @Override
    public Object call(final Object catalog) {
        // An input that is not a ProductCatalog throws ClassCastException, which reaches the
        // stream as an error.
        return ((ProductCatalog) catalog).findCategoryOfProduct(
                this.categoryId
        );
    }

}
