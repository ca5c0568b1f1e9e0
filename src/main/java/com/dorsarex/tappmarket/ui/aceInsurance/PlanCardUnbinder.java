/*
 * Binds a plan card's eight views from a view source into its fields. They are the background
 * layout, radio button, title, accidental death and permanent disability label and value pairs,
 * and the starting value. unbind nulls all eight and then the card reference.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PlanCardUnbinder<T extends AceInsurancePlanCard> implements Unbinder {
  protected T target;

  public PlanCardUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Only backgroundLayout skips the class check. The radio button must be a RadioButton and the
    // six text fields TextViews, or the lookup throws.
    target.backgroundLayout = finder.findRequiredView(source, R.id.backgroundLayout, "field 'backgroundLayout'");
    target.radioButton = finder.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.accidentalDeathLabel = finder.findRequiredViewAsType(source, R.id.accidentalDeathLabel, "field 'accidentalDeathLabel'", TextView.class);
    target.accidentalDeathValue = finder.findRequiredViewAsType(source, R.id.accidentalDeathValue, "field 'accidentalDeathValue'", TextView.class);
    target.permanentDisabilityLabel = finder.findRequiredViewAsType(source, R.id.permanentDisabilityLabel, "field 'permanentDisabilityLabel'", TextView.class);
    target.permanentDisabilityValue = finder.findRequiredViewAsType(source, R.id.permanentDisabilityValue, "field 'permanentDisabilityValue'", TextView.class);
    // As on the single-line card, the field startingFromValue maps to the id startingValue.
    target.startingFromValue = finder.findRequiredViewAsType(source, R.id.startingValue, "field 'startingFromValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundLayout = null;
    target.radioButton = null;
    target.titleTextView = null;
    target.accidentalDeathLabel = null;
    target.accidentalDeathValue = null;
    target.permanentDisabilityLabel = null;
    target.permanentDisabilityValue = null;
    target.startingFromValue = null;

    // Nulling target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
