/*
 * Butter Knife binding for the consumer coins fragment. The constructor fills the shipment number,
 * payment total, done button and payment-history button from required ids, and unbind sets them
 * back to null.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderStatusConsumerCoinsFragmentViewBinding<T extends OrderStatusConsumerCoinsFragment> implements Unbinder {
  protected T target;

  public OrderStatusConsumerCoinsFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four ids must exist in the inflated layout with matching view types, or this constructor
    // throws.
    target.shipmentNumber = finder.findRequiredViewAsType(source, R.id.shipment_number, "field 'shipmentNumber'", TextView.class);
    target.totalPaymentAmount = finder.findRequiredViewAsType(source, R.id.total_payment_amount, "field 'totalPaymentAmount'", TextView.class);
    target.btnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.paymentHistoryButton = finder.findRequiredViewAsType(source, R.id.payment_history_button, "field 'paymentHistoryButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the second finds a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shipmentNumber = null;
    target.totalPaymentAmount = null;
    target.btnDone = null;
    target.paymentHistoryButton = null;

    this.target = null;
  }
}
