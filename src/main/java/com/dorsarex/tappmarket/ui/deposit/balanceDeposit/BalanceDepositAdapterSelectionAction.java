/*
 * Binds a deposit-kind adapter to BalanceDepositFragment as an RxJava Action1, so each selected
 * position reaches onDepositKindSelected together with that adapter.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.widget.ArrayAdapter;


import rx.functions.Action1;

/**
 * Action (Action1).
 */
final class BalanceDepositAdapterSelectionAction implements Action1 {

	/**
	 * Held from creation, so every selection is reported against the same adapter instance.
	 */
	private final ArrayAdapter adapter;

	private final BalanceDepositFragment fragment;

	private BalanceDepositAdapterSelectionAction(BalanceDepositFragment fragment, ArrayAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	public static Action1 create(BalanceDepositFragment fragment, ArrayAdapter adapter) {
		return new BalanceDepositAdapterSelectionAction(fragment, adapter);
	}

	@Override
	public void call(Object position) {
		// A null or non-Integer position fails in the cast or unboxing before the fragment is
		// called.
		fragment.onDepositKindSelected(adapter, (Integer) position);
	}
}
