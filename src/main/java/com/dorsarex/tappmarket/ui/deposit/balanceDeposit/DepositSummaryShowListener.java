/*
 * Wraps DepositSummaryDialogFragment as a dialog show listener, calling onDialogShown once the
 * dialog is displayed.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.content.DialogInterface;


/**
 * OnShow (OnShowListener).
 */
final class DepositSummaryShowListener implements DialogInterface.OnShowListener {

	private final DepositSummaryDialogFragment fragment;

	private DepositSummaryShowListener(DepositSummaryDialogFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnShowListener create(DepositSummaryDialogFragment fragment) {
		return new DepositSummaryShowListener(fragment);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// The shown dialog is passed through.
		fragment.onDialogShown(dialog);
	}
}
