/*
 * Butter Knife binding for the consumer cash fragment. The constructor fills the payment total,
 * done button, find-agent button and QR code image from required ids, and unbind sets them back to
 * null.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderStatusConsumerCashFragmentViewBinding<T extends OrderStatusConsumerCashFragment> implements Unbinder {
  protected T target;

  public OrderStatusConsumerCashFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The fragment's layout must contain all four ids with matching view types; a missing or
    // mistyped one makes this constructor throw.
    target.totalPaymentAmount = finder.findRequiredViewAsType(source, R.id.total_payment_amount, "field 'totalPaymentAmount'", TextView.class);
    target.btnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.findAgentButton = finder.findRequiredViewAsType(source, R.id.find_agent_button, "field 'findAgentButton'", Button.class);
    target.qrCodeImage = finder.findRequiredViewAsType(source, R.id.qr_code_image, "field 'qrCodeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the second finds a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalPaymentAmount = null;
    target.btnDone = null;
    target.findAgentButton = null;
    target.qrCodeImage = null;

    this.target = null;
  }
}
