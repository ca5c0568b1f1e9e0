/*
 * Binds the agent order-status fragment's eight views and clears them in unbind: the shipment
 * number, the payment, sale and commission amounts, the balances before and after, the done button
 * and the phone confirmation text. Each lookup is required, so a layout missing any of these ids
 * makes construction throw.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderStatusAgentFragmentViewBinding<T extends OrderStatusAgentFragment> implements Unbinder {
  protected T target;

  public OrderStatusAgentFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.shipmentNumber = finder.findRequiredViewAsType(source, R.id.shipment_number, "field 'shipmentNumber'", TextView.class);
    target.totalPaymentAmount = finder.findRequiredViewAsType(source, R.id.total_payment_amount, "field 'totalPaymentAmount'", TextView.class);
    target.totalSaleAmount = finder.findRequiredViewAsType(source, R.id.total_sale_amount, "field 'totalSaleAmount'", TextView.class);
    target.saleCommission = finder.findRequiredViewAsType(source, R.id.sale_commission, "field 'saleCommission'", TextView.class);
    target.balanceBefore = finder.findRequiredViewAsType(source, R.id.balance_before, "field 'balanceBefore'", TextView.class);
    target.balanceAfter = finder.findRequiredViewAsType(source, R.id.balance_after, "field 'balanceAfter'", TextView.class);
    target.btnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.phoneNumberConfirmation = finder.findRequiredViewAsType(source, R.id.confirmation_by_phone_number, "field 'phoneNumberConfirmation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shipmentNumber = null;
    target.totalPaymentAmount = null;
    target.totalSaleAmount = null;
    target.saleCommission = null;
    target.balanceBefore = null;
    target.balanceAfter = null;
    target.btnDone = null;
    target.phoneNumberConfirmation = null;

    // Dropping the reference marks this binding as spent and stops it keeping the fragment
    // reachable.
    this.target = null;
  }
}
