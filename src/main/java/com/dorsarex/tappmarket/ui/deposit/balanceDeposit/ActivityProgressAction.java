/*
 * Wraps BalanceDepositWebViewActivity as an RxJava Action1 that passes each emitted view-state
 * number to handleViewState.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class ActivityProgressAction implements Action1 {

	private final BalanceDepositWebViewActivity activity;

	private ActivityProgressAction(BalanceDepositWebViewActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(BalanceDepositWebViewActivity activity) {
		return new ActivityProgressAction(activity);
	}

	@Override
	public void call(Object state) {
		// The Integer cast is unboxed for handleViewState, so a null value throws
		// NullPointerException.
		activity.handleViewState((Integer) state);
	}
}
