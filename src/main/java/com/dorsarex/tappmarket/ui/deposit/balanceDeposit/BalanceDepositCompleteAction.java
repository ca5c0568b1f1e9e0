/*
 * Wraps BalanceDepositFragment as an RxJava Action1 that turns each emission into a call to
 * onRefreshRequested.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class BalanceDepositCompleteAction implements Action1 {

	private final BalanceDepositFragment fragment;

	private BalanceDepositCompleteAction(BalanceDepositFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(BalanceDepositFragment fragment) {
		return new BalanceDepositCompleteAction(fragment);
	}

	@Override
	public void call(Object ignored) {
		// Casting to Void lets only null through; any other value throws ClassCastException.
		fragment.onRefreshRequested((Void) ignored);
	}
}
