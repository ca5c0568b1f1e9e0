/*
 * Delivers each deposit message pair to the presenter, which shows its first element as text when
 * non-null and otherwise shows the second element as a string resource id.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

final class DepositMessageConsumer implements Action1<DatePair> {
    private final BalanceDepositPresenter presenter;

    private DepositMessageConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(DatePair depositMessage) {
        presenter.showDepositMessage(depositMessage);
    }

    public static Action1<DatePair> create(BalanceDepositPresenter presenter) {
        return new DepositMessageConsumer(presenter);
    }
}
