/*
 * Binds the renewal card's title bar, title and description text, policy id input layout and
 * select button from a view source into the card's fields. unbind nulls the same five fields and
 * then the card reference.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class AceInsuranceProductRenewalCardBinding<T extends AceInsuranceProductRenewalCard> implements Unbinder {
  protected T target;

  public AceInsuranceProductRenewalCardBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = finder.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // The policy id input must be an ObservableTextInputLayout, not a plain layout; a view of
    // another class at this id makes the typed lookup throw.
    target.policyIdInputLayout = finder.findRequiredViewAsType(source, R.id.policyIdInputLayout, "field 'policyIdInputLayout'", ObservableTextInputLayout.class);
    target.selectButton = finder.findRequiredViewAsType(source, R.id.selectButton, "field 'selectButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.policyIdInputLayout = null;
    target.selectButton = null;

    // Clearing target last is what arms the double-unbind check above.
    this.target = null;
  }
}
