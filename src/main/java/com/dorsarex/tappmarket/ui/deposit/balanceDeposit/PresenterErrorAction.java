/*
 * Wraps BalanceDepositPresenter as an RxJava Action1 error callback that forwards each Throwable
 * to onProgressError.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class PresenterErrorAction implements Action1 {

	private final BalanceDepositPresenter presenter;

	private PresenterErrorAction(BalanceDepositPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(BalanceDepositPresenter presenter) {
		return new PresenterErrorAction(presenter);
	}

	@Override
	public void call(Object throwable) {
		// Any non-Throwable value throws ClassCastException here.
		presenter.onProgressError((Throwable) throwable);
	}
}
