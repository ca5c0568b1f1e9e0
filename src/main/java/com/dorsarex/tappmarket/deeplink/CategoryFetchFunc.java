/*
 * Adapts ProductDeepLinkEntryPointActivity.combineWithCategory to an RxJava Func1. It keeps an
 * index and a product, and each call casts its argument to ProductCategory and returns what that
 * static method returns for the three.
 */
package com.dorsarex.tappmarket.deeplink;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;

import rx.functions.Func1;

final class CategoryFetchFunc implements Func1 {
    private final int index;
    private final Product product;

    private CategoryFetchFunc(int index, Product product) {
        this.index = index;
        this.product = product;
    }

    public static Func1 create(int index, Product product) {
        return new CategoryFetchFunc(index, product);
    }

    @Override
    public Object call(Object category) {
        return ProductDeepLinkEntryPointActivity.combineWithCategory(this.index, this.product, (ProductCategory)category);
    }
}
