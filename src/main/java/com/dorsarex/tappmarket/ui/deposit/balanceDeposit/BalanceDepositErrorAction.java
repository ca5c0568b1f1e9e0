/*
 * Wraps BalanceDepositFragment as an RxJava Action1 error callback that shows each received
 * Throwable through showError.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class BalanceDepositErrorAction implements Action1 {

	private final BalanceDepositFragment fragment;

	private BalanceDepositErrorAction(BalanceDepositFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(BalanceDepositFragment fragment) {
		return new BalanceDepositErrorAction(fragment);
	}

	@Override
	public void call(Object throwable) {
		// A value that is not a Throwable throws ClassCastException here.
		fragment.showError((Throwable) throwable);
	}
}
