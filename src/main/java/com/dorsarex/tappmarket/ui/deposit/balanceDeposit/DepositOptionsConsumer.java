/*
 * Receives the combined deposit options once all three loads have emitted and hands them to the
 * presenter, which hides content and shows the deposit kinds while a view is attached.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DepositOptions;

import rx.functions.Action1;

final class DepositOptionsConsumer implements Action1<DepositOptions> {
    private final BalanceDepositPresenter presenter;

    private DepositOptionsConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(DepositOptions depositOptions) {
        presenter.onDepositOptionsLoaded(depositOptions);
    }

    public static Action1<DepositOptions> create(BalanceDepositPresenter presenter) {
        return new DepositOptionsConsumer(presenter);
    }
}
