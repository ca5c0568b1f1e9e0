/*
 * Wraps BalanceDepositWebViewActivity as an RxJava Action1 error callback, so each value it
 * receives is handed to the activity's onLoadError.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class ActivityErrorAction implements Action1 {

	private final BalanceDepositWebViewActivity activity;

	private ActivityErrorAction(BalanceDepositWebViewActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(BalanceDepositWebViewActivity activity) {
		return new ActivityErrorAction(activity);
	}

	@Override
	public void call(Object throwable) {
		// The value is cast to Throwable, so any other type throws ClassCastException here.
		activity.onLoadError((Throwable) throwable);
	}
}
