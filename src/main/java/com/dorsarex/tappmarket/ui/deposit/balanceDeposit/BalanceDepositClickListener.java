/*
 * Wraps BalanceDepositFragment as a View click listener that routes every click to
 * onStartTransferClick.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.view.View;


/**
 * OnClick (OnClickListener).
 */
final class BalanceDepositClickListener implements View.OnClickListener {

	private final BalanceDepositFragment fragment;

	private BalanceDepositClickListener(BalanceDepositFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(BalanceDepositFragment fragment) {
		return new BalanceDepositClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		// The clicked view is passed through unchanged, so the fragment can tell which view fired.
		fragment.onStartTransferClick(view);
	}
}
