/*
 * Wraps a bank deposit history entry together with its audit trail record and turns the entry's
 * fields into display values. The fee falls back to zero when the entry has none, and all four
 * formatters use the deposit's currency. Subclasses are left to supply the remaining transaction
 * behaviour.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.money.Money;

public abstract class DepositTransaction extends BaseTransaction {
	private final BankDepositTransferHistoryEntry deposit;

	public DepositTransaction(
			AuditTrail transaction,
			BankDepositTransferHistoryEntry deposit) {
		super(transaction);
		this.deposit = deposit;
	}

	/**
	 * A null fee on the entry reads as 0, so the fee formatters, the total and shouldShowFee never
	 * meet null.
	 */
	public final long fee() {
		Long fee = deposit.getFee();
		return (fee != null) ? fee.longValue() : 0;
	}

	public final String formattedAmount() {
		return Money.formatSignedAmount(deposit.getCurrency(), (double) amount());
	}

	public final String formattedFee() {
		return Money.formatAmount(deposit.getCurrency(), (double) fee());
	}

	public final String formattedSignedFee() {
		return Money.formatSignedAmount(deposit.getCurrency(), (double) fee());
	}

	public final String formattedTotal() {
		// The total adds the fee to amount(): for example, an amount of 50000 with a fee of 2500
		// is formatted as a signed 52500.
		return Money.formatSignedAmount(deposit.getCurrency(), (double) (amount() + fee()));
	}

	public final String referenceNumber() {
		return deposit.getReferenceNumber();
	}

	public final String bankName() {
		return deposit.getBankName();
	}

	public final BankDepositTransferHistoryEntry getDeposit() {
		return deposit;
	}

	/**
	 * Only a strictly positive fee is shown, so a zero or missing fee stays hidden.
	 */
	public final boolean shouldShowFee() {
		return (fee() > 0);
	}
}
