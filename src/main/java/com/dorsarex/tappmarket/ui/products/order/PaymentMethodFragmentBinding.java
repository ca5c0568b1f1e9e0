/*
 * Binds the payment-method fragment's views by looking up nine view ids in a source through a
 * Butter Knife Finder and storing them in the fragment's fields, and clears those fields again on
 * unbind. The constructor needs the inflated layout: each required lookup fails when its id is
 * absent, and the typed lookups also fail when the view is of another class. A binding can be
 * unbound only once.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.support.v7.widget.AppCompatRadioButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PaymentMethodFragmentBinding<T extends OrderPaymentMethodFragment> implements Unbinder {
  protected T target;

  public PaymentMethodFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // showAgents uses the untyped lookup, so any View is accepted; the other eight fields are
    // checked against the widget classes given.
    target.showAgents = finder.findRequiredView(source, R.id.show_agents, "field 'showAgents'");
    target.paymentTypeCashRb = finder.findRequiredViewAsType(source, R.id.payment_type_cash_rb, "field 'paymentTypeCashRb'", AppCompatRadioButton.class);
    target.paymentTypeCash = finder.findRequiredViewAsType(source, R.id.payment_type_cash, "field 'paymentTypeCash'", LinearLayout.class);
    target.paymentTypeCoinsRb = finder.findRequiredViewAsType(source, R.id.payment_type_coins_rb, "field 'paymentTypeCoinsRb'", AppCompatRadioButton.class);
    target.paymentTypeCoins = finder.findRequiredViewAsType(source, R.id.payment_type_coins, "field 'paymentTypeCoins'", LinearLayout.class);
    target.tappCoinsHeader = finder.findRequiredViewAsType(source, R.id.tapp_coins_header, "field 'tappCoinsHeader'", TextView.class);
    target.tappCoinsWarning = finder.findRequiredViewAsType(source, R.id.tapp_coins_warning, "field 'tappCoinsWarning'", TextView.class);
    target.tappCoinsAnimator = finder.findRequiredViewAsType(source, R.id.tapp_coins_animator, "field 'tappCoinsAnimator'", ViewAnimator.class);
    target.tappCoinsIcon = finder.findRequiredViewAsType(source, R.id.tapp_coins_icon, "field 'tappCoinsIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showAgents = null;
    target.paymentTypeCashRb = null;
    target.paymentTypeCash = null;
    target.paymentTypeCoinsRb = null;
    target.paymentTypeCoins = null;
    target.tappCoinsHeader = null;
    target.tappCoinsWarning = null;
    target.tappCoinsAnimator = null;
    target.tappCoinsIcon = null;

    // Clearing the reference marks this binding as spent and stops it from holding the fragment.
    this.target = null;
  }
}
