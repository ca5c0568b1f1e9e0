/*
 * Binds the stepper's container, which must be a LinearLayout, from the source by id through
 * ButterKnife's Finder. unbind nulls that single field and its own target, so a repeated unbind
 * throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class StepperIndicatorBinder<T extends StepperIndicator> implements Unbinder {
  protected T target;

  public StepperIndicatorBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.stepperContainer = finder.findRequiredViewAsType(source, R.id.stepper_container, "field 'stepperContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepperContainer = null;

    this.target = null;
  }
}
