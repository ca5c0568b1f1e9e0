/*
 * Wraps BalanceDepositPresenter as an RxJava Action0 whose every call runs resetView.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Action0;

/**
 * Action (Action0).
 */
final class PresenterRunAction implements Action0 {

	private final BalanceDepositPresenter presenter;

	private PresenterRunAction(BalanceDepositPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action0 create(BalanceDepositPresenter presenter) {
		return new PresenterRunAction(presenter);
	}

	@Override
	public void call() {
		// Takes no value, so it fits completion or termination hooks.
		presenter.resetView();
	}
}
