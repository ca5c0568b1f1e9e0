/*
 * Error callback for a purchase fetch. A failure in either the purchase request or the category
 * request reaches PurchasePresenter.deliverError through it.
 */
package com.dorsarex.tappmarket.ui.home;

import rx.functions.Action1;

final class PurchaseErrorAction implements Action1 {
    private final PurchasePresenter presenter;
    private final PurchaseView view;

    private PurchaseErrorAction(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        this.presenter = purchasePresenter;
        this.view = purchaseView;
    }

    public static Action1 create(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        return new PurchaseErrorAction(purchasePresenter, purchaseView);
    }

    @Override
    public void call(Object error) {
        this.presenter.deliverError(this.view, (Throwable) error);
    }
}
