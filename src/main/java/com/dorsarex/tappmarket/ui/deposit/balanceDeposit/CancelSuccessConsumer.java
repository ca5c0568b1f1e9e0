/*
 * Handles the Void item a successful cancellation emits; the presenter ignores the value and only
 * hides content on the attached view.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class CancelSuccessConsumer implements Action1<Void> {
    private final BalanceDepositPresenter presenter;

    private CancelSuccessConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.onCancelDepositSuccess(aVoid);
    }

    public static Action1<Void> create(BalanceDepositPresenter presenter) {
        return new CancelSuccessConsumer(presenter);
    }
}
