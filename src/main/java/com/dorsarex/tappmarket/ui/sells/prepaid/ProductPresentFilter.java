/*
 * Shared stateless filter that lets a product through only when it is non-null, so the draft
 * stream waits until the catalog contains the product.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.products.Product;

import rx.functions.Func1;

final class ProductPresentFilter implements Func1 {

    private static final ProductPresentFilter INSTANCE = new ProductPresentFilter();

    private ProductPresentFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object product) {
        return (Product) product != null;
    }

}
