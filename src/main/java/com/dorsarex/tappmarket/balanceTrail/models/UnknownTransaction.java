/*
 * A fallback entry for audit trail records of unrecognised type. It uses a generic label, shows
 * the record's creation date as its subject, and cannot be clicked.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.TimeFormatter;

public final class UnknownTransaction extends BaseTransaction {
	public UnknownTransaction(AuditTrail transaction) {
		super(transaction);
	}

	@Override
	public int name() {
		return R.string.balance_trail_transaction_type_generic;
	}

	@Override
	public long amount() {
		// Unlike RefundTransaction, this takes the amount stored on the record instead of deriving
		// it from the balances.
		return getTransaction().getAmount();
	}

	@Override
	public boolean amountVisible() {
		// A zero amount is hidden, so records with no monetary effect show no figure.
		return (amount() != 0);
	}

	@Override
	public boolean isClickable() {
		// The entry cannot be clicked, so no detail view is opened from it.
		return false;
	}

	@Override
	public String subject(Resources resources) {
		return TimeFormatter.DisplayDateFormat(getTransaction().getCreatedAt());
	}

	@Override
	public int singleTransactionHeaderName() {
		return R.string.balance_trail_transaction_type_generic;
	}
}
