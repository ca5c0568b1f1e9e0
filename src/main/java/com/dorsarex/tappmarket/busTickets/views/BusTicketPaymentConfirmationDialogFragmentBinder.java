/*
 * Binds the payment confirmation dialog's four amount labels, for commission, customer price,
 * current balance and balance after the transaction, to the fragment's fields. There are no click
 * bindings, so unbind only nulls those fields and the target.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketPaymentConfirmationDialogFragmentBinder<T extends BusTicketPaymentConfirmationDialogFragment> implements Unbinder {
  protected T target;

  public BusTicketPaymentConfirmationDialogFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, and the quoted field name
    // identifies the failing view in the error.
    target.agentCommission = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_agent_commission, "field 'agentCommission'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_customer_price, "field 'totalPrice'", TextView.class);
    target.currentBalance = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_current_balance, "field 'currentBalance'", TextView.class);
    target.balanceAfterTransaction = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_balance_after_transaction, "field 'balanceAfterTransaction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared only at the end of a successful
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agentCommission = null;
    target.totalPrice = null;
    target.currentBalance = null;
    target.balanceAfterTransaction = null;

    // Dropping the target releases this binder's hold on the dialog fragment once its views are
    // gone.
    this.target = null;
  }
}
