/*
 * Connects BalanceDepositFragment's view fields to the views of its layout through ButterKnife's
 * Finder, and clears them again on unbind. The constructor fills every field from the source view
 * at once, and unbind nulls the same fields and forgets the target, so the binding can be unbound
 * only once.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.BankTransferTable;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class BalanceDepositFragmentBinding<T extends BalanceDepositFragment> implements Unbinder {

	protected T target;

	/**
	 * Every lookup is a required one: if a layout lacks one of these ids, ButterKnife fails at
	 * bind time, and the quoted field name appears in that error.
	 */
	public BalanceDepositFragmentBinding(final T target, Finder finder, Object source) {
		this.target = target;

		// The typed lookups also check the view class, so an id bound to a different widget type
		// fails here instead of at first use.
		target.bankTransferTable = finder.findRequiredViewAsType(source, R.id.bankTransferTable, "field 'bankTransferTable'", BankTransferTable.class);
		target.startTransferButton = finder.findRequiredView(source, R.id.startTransferButton, "field 'startTransferButton'");
		target.amountToDeposit = finder.findRequiredViewAsType(source, R.id.amount_to_deposit, "field 'amountToDeposit'", ObservableTextInputLayout.class);
		target.depositKindsSpinner = finder.findRequiredViewAsType(source, R.id.deposit_kinds_spinner, "field 'depositKindsSpinner'", Spinner.class);
		target.progressView = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
		target.mainContent = finder.findRequiredView(source, R.id.contentView, "field 'mainContent'");
		target.bankTransferDepositInstructions = finder.findRequiredViewAsType(source, R.id.bank_transfer_deposit_instructions, "field 'bankTransferDepositInstructions'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already cleared and throws instead of silently doing
		// nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.bankTransferTable = null;
		target.startTransferButton = null;
		target.amountToDeposit = null;
		target.depositKindsSpinner = null;
		target.progressView = null;
		target.mainContent = null;
		target.bankTransferDepositInstructions = null;

		// Dropping the target keeps the binding from holding the fragment alive after its views
		// are gone.
		this.target = null;
	}
}
