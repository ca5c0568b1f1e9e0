/*
 * Binds the views with ids step_background, step_bg_line_right and step_bg_line_left onto the step
 * view through ButterKnife's Finder. They are bound as plain Views with no cast, so any view type
 * fits those ids. unbind nulls the three fields and clears its target, and a second call throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class StepViewBinder<T extends StepView> implements Unbinder {
  protected T target;

  public StepViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.stepBackgroundView = finder.findRequiredView(source, R.id.step_background, "field 'stepBackgroundView'");
    target.stepBgLineRight = finder.findRequiredView(source, R.id.step_bg_line_right, "field 'stepBgLineRight'");
    target.stepBgLineLeft = finder.findRequiredView(source, R.id.step_bg_line_left, "field 'stepBgLineLeft'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepBackgroundView = null;
    target.stepBgLineRight = null;
    target.stepBgLineLeft = null;

    this.target = null;
  }
}
