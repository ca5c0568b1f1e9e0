package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action0;

/**
 * Runs when the support issue request is subscribed to. It calls showLoading, which shows the
 * view's loading state.
 */
final class ShowLoadingAction implements Action0 {
    private final SaleStatusPresenter presenter;

    private ShowLoadingAction(SaleStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SaleStatusPresenter presenter) {
        return new ShowLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.showLoading();
    }
}
