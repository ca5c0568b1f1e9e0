/*
 * Connects DepositSummaryDialogFragment's four summary TextViews to its layout through
 * ButterKnife, and nulls them on unbind.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class DepositSummaryDialogFragmentBinding<T extends DepositSummaryDialogFragment> implements Unbinder {

	protected T target;

	/**
	 * Each lookup is required and typed, so a missing id or a non-TextView view fails when the
	 * binding is created.
	 */
	public DepositSummaryDialogFragmentBinding(final T target, Finder finder, Object source) {
		this.target = target;

		target.depositSummaryAmount = finder.findRequiredViewAsType(source, R.id.deposit_summary_amount, "field 'depositSummaryAmount'", TextView.class);
		target.depositSummaryFee = finder.findRequiredViewAsType(source, R.id.deposit_summary_fee, "field 'depositSummaryFee'", TextView.class);
		target.depositSummaryTotalAmount = finder.findRequiredViewAsType(source, R.id.deposit_summary_total_amount, "field 'depositSummaryTotalAmount'", TextView.class);
		target.depositSummaryBalanceAfter = finder.findRequiredViewAsType(source, R.id.deposit_summary_balance_after, "field 'depositSummaryBalanceAfter'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Only one unbind is allowed; the first one clears the target, so a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.depositSummaryAmount = null;
		target.depositSummaryFee = null;
		target.depositSummaryTotalAmount = null;
		target.depositSummaryBalanceAfter = null;

		// Clearing the target lets the dialog fragment be released even if this binding object is
		// still referenced.
		this.target = null;
	}
}
