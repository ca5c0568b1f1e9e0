/*
 * Sale base class that requires subclasses to supply a transaction id, a reference number and
 * customer contact details.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

public abstract class SaleTransaction extends BaseTransaction {
	public SaleTransaction(AuditTrail transaction) {
		super(transaction);
	}

	public abstract String transactionId();

	public abstract String referenceNumber();

	public abstract String customerName();

	public abstract String customerPhone();

	public abstract String customerEmail();
}
