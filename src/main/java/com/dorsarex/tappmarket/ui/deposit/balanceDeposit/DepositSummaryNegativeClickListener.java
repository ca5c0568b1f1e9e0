/*
 * Wraps DepositSummaryDialogFragment as a dialog button listener that sends the negative-button
 * click to onCancelClicked.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.content.DialogInterface;


/**
 * OnClick (OnClickListener).
 */
final class DepositSummaryNegativeClickListener implements DialogInterface.OnClickListener {

	private final DepositSummaryDialogFragment fragment;

	private DepositSummaryNegativeClickListener(DepositSummaryDialogFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(DepositSummaryDialogFragment fragment) {
		return new DepositSummaryNegativeClickListener(fragment);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog and the button identifier are passed on unchanged.
		fragment.onCancelClicked(dialog, which);
	}
}
