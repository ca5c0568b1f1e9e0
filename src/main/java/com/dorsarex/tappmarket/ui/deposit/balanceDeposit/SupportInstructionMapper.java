/*
 * Exposes BalanceDepositPresenter.getDepositHours as a shared RxJava Func1 over support
 * instructions.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.support.SupportInstruction;


import rx.functions.Func1;

/**
 * Selector (Func1).
 */
final class SupportInstructionMapper implements Func1 {

	/**
	 * Holds no state, so one instance serves every subscriber.
	 */
	private static final SupportInstructionMapper INSTANCE = new SupportInstructionMapper();

	private SupportInstructionMapper() {

	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object instruction) {
		// A value that is not a SupportInstruction throws ClassCastException here.
		return BalanceDepositPresenter.getDepositHours((SupportInstruction) instruction);
	}
}
