package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Func1;

/**
 * Maps each input text to a Long; text that does not parse maps to 0.
 */
final class AmountParser implements Func1<String, Long> {
    private final BalanceDepositPresenter presenter;

    private AmountParser(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Long call(String amount) {
        return presenter.parseAmount(amount);
    }

    public static Func1<String, Long> create(BalanceDepositPresenter presenter) {
        return new AmountParser(presenter);
    }
}
