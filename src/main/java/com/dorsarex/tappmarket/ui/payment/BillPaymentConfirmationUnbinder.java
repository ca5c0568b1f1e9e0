/*
 * Binds and releases the six text views of a BillPaymentConfirmationDialogFragment. The
 * constructor looks each one up by id in the source through the Finder and assigns it to the
 * fragment's package-visible field, and unbind sets them all back to null. An instance can unbind
 * only once, because it drops its target at the end.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BillPaymentConfirmationUnbinder<T extends BillPaymentConfirmationDialogFragment> implements Unbinder {
  protected T target;

  public BillPaymentConfirmationUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView; the quoted
    // field name is used in that failure message.
    target.currentBalance = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_current_balance, "field 'currentBalance'", TextView.class);
    target.billAmount = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_bill_amount, "field 'billAmount'", TextView.class);
    target.billFee = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_bill_fee, "field 'billFee'", TextView.class);
    target.agentCommission = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_agent_commission, "field 'agentCommission'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_customer_price, "field 'totalPrice'", TextView.class);
    target.balanceAfterTransaction = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_balance_after_transaction, "field 'balanceAfterTransaction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentBalance = null;
    target.billAmount = null;
    target.billFee = null;
    target.agentCommission = null;
    target.totalPrice = null;
    target.balanceAfterTransaction = null;

    this.target = null;
  }
}
