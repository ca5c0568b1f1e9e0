/*
 * Holds a product stream and a balance stream, both RxJava 1 Observables, given once in the
 * constructor and kept in final fields.
 */
package com.dorsarex.tappmarket.busTickets.payment;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;

import rx.Observable;

public class ProductBalanceSource {

    private final Observable<Product> productSource;

    private final Observable<Balance> balanceSource;

    /**
     * Stores both Observables as they are, without subscribing to either.
     */
    public ProductBalanceSource(final Observable<Product> productSource,
                                final Observable<Balance> balanceSource) {
        this.productSource = productSource;
        this.balanceSource = balanceSource;
    }

}
