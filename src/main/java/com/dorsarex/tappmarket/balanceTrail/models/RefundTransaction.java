/*
 * Represents a refund entry in the balance trail, linked to the refunded payment, which may be
 * null. The amount is derived from the balance change instead of a stored amount. The detail
 * subject combines the record's creation date with the product name, but only when a payment is
 * present.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.util.TimeFormatter;

public final class RefundTransaction extends BaseTransaction {
	private final Payment payment;

	public RefundTransaction(
			AuditTrail transaction,
			Payment payment) {
		super(transaction);
		this.payment = payment;
	}

	@Override
	public int name() {
		return R.string.balance_trail_transaction_type_refund;
	}

	@Override
	public long amount() {
		// The amount is the change in balance: for example, going from 10000 before to 25000 after
		// gives 15000.
		return balanceAfter() - balanceBefore();
	}

	@Override
	public String paymentHistoryId() {
		// With no linked payment, there is no history id to open.
		return (payment != null) ? payment.id : null;
	}

	@Override
	public String subject(Resources resources) {
		return resources.getString(R.string.balance_trail_subject_refund);
	}

	@Override
	public String singleTransactionSubject(Resources resources) {
		// With a null payment this returns null rather than a partly filled string.
		return (payment != null)
				? resources.getString(
				R.string.balance_trail_header_subject_refund,
				TimeFormatter.DisplayDateFormat(getTransaction().getCreatedAt()),
				payment.localizedProductName)
				: null;
	}

	@Override
	public int singleTransactionHeaderName() {
		return R.string.balance_trail_header_refund;
	}

	public final Payment getPayment() {
		return payment;
	}
}
