/*
 * Wraps DepositSummaryDialogFragment as a dialog button listener that sends the positive-button
 * click to onConfirmClicked.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.content.DialogInterface;


/**
 * OnClick (OnClickListener).
 */
final class DepositSummaryPositiveClickListener implements DialogInterface.OnClickListener {

	private final DepositSummaryDialogFragment fragment;

	private DepositSummaryPositiveClickListener(DepositSummaryDialogFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(DepositSummaryDialogFragment fragment) {
		return new DepositSummaryPositiveClickListener(fragment);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog and the button identifier are passed on unchanged.
		fragment.onConfirmClicked(dialog, which);
	}
}
