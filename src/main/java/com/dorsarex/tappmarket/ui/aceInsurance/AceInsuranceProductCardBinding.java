/*
 * Looks up a product card's title bar, two text views and two buttons in a view source and stores
 * them in the card's fields. unbind later clears those same fields and drops the binding's own
 * reference to the card.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceProductCardBinding<T extends AceInsuranceProductCard> implements Unbinder {
  protected T target;

  public AceInsuranceProductCardBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent, and the typed ones also throw if the view
    // is not the given class; the quoted text names the field in that message.
    target.titleBar = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = finder.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.policyDetailsButton = finder.findRequiredViewAsType(source, R.id.policyDetailsButton, "field 'policyDetailsButton'", Button.class);
    target.selectButton = finder.findRequiredViewAsType(source, R.id.selectButton, "field 'selectButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.policyDetailsButton = null;
    target.selectButton = null;

    this.target = null;
  }
}
