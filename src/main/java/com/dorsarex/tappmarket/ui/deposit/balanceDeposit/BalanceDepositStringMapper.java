/*
 * Wraps BalanceDepositFragment as an RxJava Func1 that maps each entered text to the result of
 * isDepositAvailable.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;


import rx.functions.Func1;

/**
 * Selector (Func1).
 */
final class BalanceDepositStringMapper implements Func1 {

	private final BalanceDepositFragment fragment;

	private BalanceDepositStringMapper(BalanceDepositFragment fragment) {
		this.fragment = fragment;
	}

	public static Func1 create(BalanceDepositFragment fragment) {
		return new BalanceDepositStringMapper(fragment);
	}

	@Override
	public Object call(Object text) {
		// The result is returned as an Object, boxed if isDepositAvailable yields a primitive.
		return fragment.isDepositAvailable((String) text);
	}
}
