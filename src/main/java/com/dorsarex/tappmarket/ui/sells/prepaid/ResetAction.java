/*
 * RxJava Action0 that calls the presenter's hideLoading, usable as a no-argument callback such as
 * doOnTerminate.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


import rx.functions.Action0;

final class ResetAction implements Action0 {
    private final PrepaidSellPresenter presenter;

    private ResetAction(PrepaidSellPresenter prepaidSellPresenter) {
        this.presenter = prepaidSellPresenter;
    }

    /**
     * Returns a new action bound to the given presenter.
     */
    public static Action0 create(PrepaidSellPresenter prepaidSellPresenter) {
        return new ResetAction(prepaidSellPresenter);
    }

    @Override
    public void call() {
        this.presenter.hideLoading();
    }
}
