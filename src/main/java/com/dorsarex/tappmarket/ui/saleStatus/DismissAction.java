/*
 * Wraps a SaleStatusPresenter in an Rx Action0 whose call() invokes the presenter's showLoading(),
 * so it fits wherever a no-argument callback is expected.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action0;

final class DismissAction implements Action0 {
    private final SaleStatusPresenter presenter;

    private DismissAction(final SaleStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(final SaleStatusPresenter presenter) {
        return new DismissAction(presenter);
    }

    @Override public void call() {
        presenter.showLoading();
    }
}
