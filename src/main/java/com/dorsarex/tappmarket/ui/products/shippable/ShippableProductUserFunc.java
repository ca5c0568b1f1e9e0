package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.user.User;

import rx.Observable;
import rx.functions.Func1;

/**
 * Adapts a Void trigger into a shipping-info load for a fixed user, so each emission of the
 * trigger starts a new load.
 */
final class ShippableProductUserFunc implements Func1<Void, Observable<ShippableProductContract.ProductShippingInfo>>{
    private final User user;

    private ShippableProductUserFunc(User user){
        this.user = user;
    }

    public static Func1<Void, Observable<ShippableProductContract.ProductShippingInfo>> create(User user){
        return new ShippableProductUserFunc(user);
    }

    /**
     * The Void value is passed through as it stands; only the captured user varies the result.
     */
    @Override public Observable<ShippableProductContract.ProductShippingInfo> call(Void aVoid){
        return ShippableProductActivity.loadViewedProduct(user, aVoid);
    }
}
