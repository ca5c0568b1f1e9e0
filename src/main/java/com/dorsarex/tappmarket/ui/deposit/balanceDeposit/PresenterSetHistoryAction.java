/*
 * Wraps BalanceDepositPresenter as an RxJava Action1 that delivers each emitted list to
 * onTransferHistoryLoaded.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import java.util.List;

import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class PresenterSetHistoryAction implements Action1 {

	private final BalanceDepositPresenter presenter;

	private PresenterSetHistoryAction(BalanceDepositPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(BalanceDepositPresenter presenter) {
		return new PresenterSetHistoryAction(presenter);
	}

	@Override
	public void call(Object entries) {
		// The raw List cast checks only that the value is a List; its element types are not
		// checked here.
		presenter.onTransferHistoryLoaded((List) entries);
	}
}
