/*
 * Formats a completed deposit for display from the user's Balance and the server's
 * NewDepositResponse. Every text uses the balance's currency and goes through Money.formatAmount.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.deposit.NewDepositResponse;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.money.Money;

/**
 * Deposit summary.
 */
class DepositSummary implements DepositSummaryValues {

	/** Balance */
	private final Balance balance;

	/**
	 * Supplies the amount, fee and total; the balance supplies only the currency and the starting
	 * balance.
	 */
	private final NewDepositResponse depositResponse;

	DepositSummary(Balance balance, NewDepositResponse depositResponse) {
		this.balance = balance;
		this.depositResponse = depositResponse;
	}

	@Override
	public String getAmountText() {
		return Money.formatAmount(balance.currency, (double) this.depositResponse.amount);
	}

	@Override
	public String getFeeText() {
		return Money.formatAmount(balance.currency, (double) this.depositResponse.tappFee);
	}

	@Override
	public String getTotalAmountText() {
		return Money.formatAmount(balance.currency, (double) this.depositResponse.totalAmount);
	}

	@Override
	public String getBalanceAfterText() {
		// Only the deposited amount is added, not the fee or total: a balance of 100 and an amount
		// of 25 format as 125 in the balance currency.
		return Money.formatAmount(balance.currency, (double) (this.balance.balance + this.depositResponse.amount));
	}

}
