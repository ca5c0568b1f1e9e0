/*
 * Exposes BalanceDepositPresenter.createDepositMessage as a shared stateless RxJava Func2 that
 * combines a text value with a User.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.user.User;


import rx.functions.Func2;

/**
 * Combiner (Func2).
 */
final class BankAccountsCombiner implements Func2 {

	private static final BankAccountsCombiner INSTANCE = new BankAccountsCombiner();

	private BankAccountsCombiner() {

	}

	public static Func2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object text, Object user) {
		// Argument order matters: the first value must be a String and the second a User, or the
		// casts throw ClassCastException.
		return BalanceDepositPresenter.createDepositMessage((String) text, (User) user);
	}
}
