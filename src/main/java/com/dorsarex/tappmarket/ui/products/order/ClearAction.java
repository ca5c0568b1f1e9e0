/*
 * Adapts an OrderConfirmationPresenter to an RxJava Action0, so that each call runs the
 * presenter's clear method wherever a no-argument callback is expected.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action0;

final class ClearAction implements Action0 {

    private final OrderConfirmationPresenter presenter;

    private ClearAction(OrderConfirmationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(OrderConfirmationPresenter presenter) {
        return new ClearAction(presenter);
    }

    @Override
    public void call() {
        presenter.clear();
    }
}
