package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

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
	@LambdaForm$Hidden
	public void onClick(DialogInterface dialog, int which) {
		// Delegates the dialog's positive button to the fragment.
		fragment.onConfirmClicked(dialog, which);
	}
}
