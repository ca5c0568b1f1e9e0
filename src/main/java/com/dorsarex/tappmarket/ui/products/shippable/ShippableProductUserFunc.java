package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

/**
 * Turns the completed "viewed product" call of a fixed user into that user's id, which the product
 * view tracking then records.
 */
final class ShippableProductUserFunc implements Func1<Void, Long>{
    private final User user;

    private ShippableProductUserFunc(User user){
        this.user = user;
    }

    public static Func1<Void, Long> create(User user){
        return new ShippableProductUserFunc(user);
    }

    /**
     * The Void value carries nothing; only the captured user gives the result.
     */
    @Override public Long call(Void aVoid){
        return user.userId;
    }
}
