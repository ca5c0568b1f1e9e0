/*
 * Presents a product payment as a sale entry in the balance trail. It reads the label, subject,
 * status icon and text, customer contact details, identifiers and currency from the wrapped
 * Payment. Amounts come from the audit trail record and are formatted in the payment's currency,
 * while order status resources come from PaymentStatusResources.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.views.PaymentStatusResources;

public class DigitalSaleTransaction extends SaleTransaction {
	private final Payment payment;

	public DigitalSaleTransaction(
			AuditTrail transaction,
			Payment payment) {
		super(transaction);
		this.payment = payment;
	}

	@Override
	public int name() {
		// Pending is checked first, so a pending payment gets the pending label even if a failure
		// flag is also set.
		if (payment.isPending()) {
			return R.string.balance_trail_transaction_type_sale_pending;
		} else if (payment.isBalanceCheckFail() | payment.isEngineCallFail() | payment.isGemilangCallFailed()) {
			return R.string.balance_trail_transaction_type_sale_failed;
		} else {
			return R.string.balance_trail_transaction_type_sale;
		}
	}

	@Override
	public String paymentHistoryId() {
		// This returns the same payment.id that transactionId() returns, so both lookups share one
		// identifier.
		return payment.id;
	}

	public final String price() {
		// The price uses the unsigned formatter on the value derived from amount(), while
		// priceSigned uses the signed formatter; both take their currency from currency().
		return Money.formatAmount(currency(), (double) BalanceTrailUtilsKt.abs(amount()));
	}

	public final String priceSigned() {
		return Money.formatSignedAmount(currency(), BalanceTrailUtilsKt.negativeAbsAsDouble(amount()));
	}

	@Override
	public String singleTransactionSubject(Resources resources) {
		return payment.localizedProductName;
	}

	@Override
	public int singleTransactionHeaderName() {
		return R.string.balance_trail_header_sale;
	}

	@Override
	public boolean shouldStatusShowIcon() {
		// The status icon appears only when the payment is not successful, and statusIcon() then
		// picks its resource from the payment.
		return !payment.isSuccess();
	}

	@Override
	public String subject(Resources resources) {
		return payment.localizedProductName;
	}

	@Override
	public String statusTitle(Resources resources) {
		return resources.getString(R.string.balance_trail_header_sale_status);
	}

	@Override
	public int statusIcon() {
		return PaymentStatusResources.getOrderStatusIconResId(payment);
	}

	@Override
	public String statusText(Resources resources) {
		return resources.getString(PaymentStatusResources.getOrderStatusNoColonTextResId(payment));
	}

	@Override
	public String customerName() {
		return payment.customerName;
	}

	@Override
	public String customerPhone() {
		return payment.customerPhoneNumber;
	}

	@Override
	public String customerEmail() {
		return payment.customerEmailAddress;
	}

	@Override
	public String transactionId() {
		return payment.id;
	}

	@Override
	public String referenceNumber() {
		return payment.referenceNumber;
	}

	@Override
	public String currency() {
		// This currency is the one both price formatters use, rather than any currency held on the
		// audit trail record.
		return payment.currency;
	}

	public final Payment getPayment() {
		return payment;
	}
}
