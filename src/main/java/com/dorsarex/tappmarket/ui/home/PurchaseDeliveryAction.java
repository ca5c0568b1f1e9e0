/*
 * Success callback for a purchase fetch that hands the zipped purchase and category pair to
 * PurchasePresenter.deliverPurchase.
 */
package com.dorsarex.tappmarket.ui.home;

import rx.functions.Action1;

final class PurchaseDeliveryAction implements Action1 {
    private final PurchasePresenter presenter;
    private final PurchaseView view;

    private PurchaseDeliveryAction(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        this.presenter = purchasePresenter;
        this.view = purchaseView;
    }

    public static Action1 create(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        return new PurchaseDeliveryAction(purchasePresenter, purchaseView);
    }

    @Override
    public void call(Object pair) {
        // The value comes from the zip with CategoryPurchaseZipFunc, so it is always a
        // PurchaseCategoryPair.
        this.presenter.deliverPurchase(this.view, (PurchasePresenter.PurchaseCategoryPair) pair);
    }
}
