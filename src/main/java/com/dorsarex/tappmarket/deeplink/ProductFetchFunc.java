/*
 * Adapts ProductDeepLinkEntryPointActivity.fetchCategory to an RxJava Func1 that keeps a
 * TappMarketService and an index. Each call casts its argument to Product and returns what
 * fetchCategory returns for the three. An emitted value that is not a Product throws
 * ClassCastException.
 */
package com.dorsarex.tappmarket.deeplink;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.functions.Func1;

final class ProductFetchFunc implements Func1 {
    private final TappMarketService service;
    private final int index;

    private ProductFetchFunc(TappMarketService service, int index) {
        this.service = service;
        this.index = index;
    }

    public static Func1 create(TappMarketService service, int index) {
        return new ProductFetchFunc(service, index);
    }

    @Override
    public Object call(Object product) {
        return ProductDeepLinkEntryPointActivity.fetchCategory(this.service, this.index, (Product)product);
    }
}
