/*
 * Adapts the presenter's setAmount to an Action1, storing each parsed amount from the input stream
 * so later deposit submissions and bank transfers read the latest value.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class AmountConsumer implements Action1<Long> {
    private final BalanceDepositPresenter presenter;

    private AmountConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Long amount) {
        presenter.setAmount(amount);
    }

    public static Action1<Long> create(BalanceDepositPresenter presenter) {
        return new AmountConsumer(presenter);
    }
}
