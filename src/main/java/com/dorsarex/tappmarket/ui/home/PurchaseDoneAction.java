package com.dorsarex.tappmarket.ui.home;

import rx.functions.Action0;

/**
 * Subscribe hook for purchase fetches; it asks the presenter to show the loading dialog.
 */
final class PurchaseDoneAction implements Action0 {
    private final PurchasePresenter presenter;
    private final PurchaseView view;

    private PurchaseDoneAction(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        this.presenter = purchasePresenter;
        this.view = purchaseView;
    }

    public static Action0 create(PurchasePresenter purchasePresenter, PurchaseView purchaseView) {
        return new PurchaseDoneAction(purchasePresenter, purchaseView);
    }

    @Override
    public void call() {
        this.presenter.notifyDone(this.view);
    }
}
