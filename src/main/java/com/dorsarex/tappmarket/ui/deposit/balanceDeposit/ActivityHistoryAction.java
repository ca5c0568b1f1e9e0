/*
 * Wraps BalanceDepositWebViewActivity as an RxJava Action1, forwarding each emitted transfer
 * history entry to the activity's onTransferStatus.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class ActivityHistoryAction implements Action1 {

	private final BalanceDepositWebViewActivity activity;

	private ActivityHistoryAction(BalanceDepositWebViewActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(BalanceDepositWebViewActivity activity) {
		return new ActivityHistoryAction(activity);
	}

	@Override
	public void call(Object entry) {
		// The cast requires a BankDepositTransferHistoryEntry; any other type throws
		// ClassCastException before the activity is reached.
		activity.onTransferStatus((BankDepositTransferHistoryEntry) entry);
	}
}
