package com.dorsarex.tappmarket.ui.sells.prepaid;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

/**
 * Rx completion callback that hides the presenter's loading indicator when the stream ends.
 */
final class ResetAction implements Action0 {
    private final PrepaidSellPresenter presenter;

    private ResetAction(PrepaidSellPresenter prepaidSellPresenter) {
        this.presenter = prepaidSellPresenter;
    }

    public static Action0 create(PrepaidSellPresenter prepaidSellPresenter) {
        return new ResetAction(prepaidSellPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.presenter.hideLoading();
    }
}
