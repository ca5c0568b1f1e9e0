/*
 * Error callback for an order fetch that hands the failure and the captured view to
 * PurchasePresenter.deliverFailure.
 */
package com.dorsarex.tappmarket.ui.home;

import rx.functions.Action1;

final class ErrorDeliveryAction implements Action1 {
    private final PurchasePresenter presenter;
    private final PurchaseView view;

    private ErrorDeliveryAction(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        this.presenter = purchasePresenter;
        this.view = purchaseView;
    }

    public static Action1 create(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        return new ErrorDeliveryAction(purchasePresenter, purchaseView);
    }

    @Override
    public void call(Object error) {
        // RxJava passes only Throwables to onError handlers, so the cast holds for every error
        // this action receives.
        this.presenter.deliverFailure(this.view, (Throwable) error);
    }
}
