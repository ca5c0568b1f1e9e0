/*
 * Takes the pair of balance and new deposit response built by BalanceDepositCombiner and passes it
 * to the presenter, which hides content and shows the deposit result.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

final class DepositResultConsumer implements Action1<DatePair> {
    private final BalanceDepositPresenter presenter;

    private DepositResultConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(DatePair balanceWithDateRange) {
        presenter.onBalanceDeposited(balanceWithDateRange);
    }

    public static Action1<DatePair> create(BalanceDepositPresenter presenter) {
        return new DepositResultConsumer(presenter);
    }
}
