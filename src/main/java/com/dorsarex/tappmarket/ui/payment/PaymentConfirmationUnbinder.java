/*
 * Binds and releases the four text views of a PaymentConfirmationDialogFragment. The constructor
 * finds each one by id through the Finder and assigns the fragment's field, and unbind nulls the
 * fields and drops the target, so it works only once.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PaymentConfirmationUnbinder<T extends PaymentConfirmationDialogFragment> implements Unbinder {
  protected T target;

  public PaymentConfirmationUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView, naming the quoted field
    // in the error.
    target.agentCommission = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_agent_commission, "field 'agentCommission'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_customer_price, "field 'totalPrice'", TextView.class);
    target.currentBalance = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_current_balance, "field 'currentBalance'", TextView.class);
    target.balanceAfterTransaction = finder.findRequiredViewAsType(source, R.id.fragment_payment_confirmation_balance_after_transaction, "field 'balanceAfterTransaction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agentCommission = null;
    target.totalPrice = null;
    target.currentBalance = null;
    target.balanceAfterTransaction = null;

    this.target = null;
  }
}
