/*
 * Func1 that maps each emitted catalog to the result of findProduct for the product id captured by
 * create. In the draft stream, its output then passes through ProductPresentFilter.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.catalog.ProductCatalog;

import rx.functions.Func1;

final class ProductSelectMapper implements Func1 {

    private final long productId;

    private ProductSelectMapper(final long productId) {
        this.productId = productId;
    }

    public static Func1 create(final long productId) {
        return new ProductSelectMapper(
                productId
        );
    }

    @Override
    public Object call(final Object catalog) {
        return ((ProductCatalog) catalog).findProduct(
                this.productId
        );
    }

}
