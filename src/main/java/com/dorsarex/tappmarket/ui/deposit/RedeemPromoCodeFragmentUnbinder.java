/*
 * Binds the fragment's promo code EditText and redeem Button by view id through the Finder at
 * construction. Each lookup throws if its required view is missing or of the wrong type. unbind
 * nulls both fields and then its own target.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class RedeemPromoCodeFragmentUnbinder<T extends RedeemPromoCodeFragment> implements Unbinder {
  protected T target;

  public RedeemPromoCodeFragmentUnbinder(T target, Finder finder, Object object ) {
    this.target = target;

    target.promoCodeEditText = finder.findRequiredViewAsType(object, R.id.promo_code_edit_text, "field 'promoCodeEditText'", EditText.class);
    target.redeemButton = finder.findRequiredViewAsType(object, R.id.redeem_button, "field 'redeemButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promoCodeEditText = null;
    target.redeemButton = null;

    this.target = null;
  }
}
