/*
 * Maps the current user to the activity's viewed-product request for a fixed product, for use in
 * flatMap. It holds the activity, so the activity stays referenced as long as the subscription
 * lives.
 */
package com.dorsarex.tappmarket.ui.products;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class ViewedProductFunc implements Func1 {

    private final SellProductActivity activity;
    private final Product product;

    private ViewedProductFunc(SellProductActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    public static Func1 create(SellProductActivity activity, Product product) {
        return new ViewedProductFunc(activity, product);
    }

    @Override
    public Object call(Object user) {
        return activity.fetchViewedProduct(product, (User) user);
    }
}
