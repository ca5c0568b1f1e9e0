/*
 * Binds a single-line configuration card's background layout, radio button, title text and
 * starting value text from a view source. unbind nulls those four fields and the card reference.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceSingleLineConfigurationCardBinding<T extends AceInsuranceSingleLineConfigurationCard> implements Unbinder {
  protected T target;

  public AceInsuranceSingleLineConfigurationCardBinding(T target, Finder finder, Object source) {
    this.target = target;

    // backgroundLayout uses the untyped lookup, so a view of any class is accepted there; the
    // other three are checked against their class.
    target.backgroundLayout = finder.findRequiredView(source, R.id.backgroundLayout, "field 'backgroundLayout'");
    target.radioButton = finder.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The field startingFromValue is bound to the id startingValue; the two names differ.
    target.startingFromValue = finder.findRequiredViewAsType(source, R.id.startingValue, "field 'startingFromValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundLayout = null;
    target.radioButton = null;
    target.titleTextView = null;
    target.startingFromValue = null;

    this.target = null;
  }
}
