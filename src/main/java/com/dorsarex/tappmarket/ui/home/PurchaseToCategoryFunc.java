/*
 * flatMap step in the purchase fetch that maps a loaded Purchase to the Observable for its product
 * category through the presenter.
 */
package com.dorsarex.tappmarket.ui.home;

import com.dorsarex.tappmarket.models.products.Purchase;

import rx.functions.Func1;

final class PurchaseToCategoryFunc implements Func1 {
    private final PurchasePresenter presenter;

    private PurchaseToCategoryFunc(PurchasePresenter purchasePresenter) {
        this.presenter = purchasePresenter;
    }

    public static Func1 create(PurchasePresenter purchasePresenter) {
        return new PurchaseToCategoryFunc(purchasePresenter);
    }

    @Override
    public Object call(Object purchase) {
        // The returned raw Observable is what flatMap subscribes to; its category is later zipped
        // with the same purchase.
        return this.presenter.loadProductCategory((Purchase) purchase);
    }
}
