/*
 * Looks up the support activity's floating action button and working-hours text view, stores them
 * on the activity, and clears them again on unbind.
 */
package com.dorsarex.tappmarket.ui.support;

import android.support.design.widget.FloatingActionButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SupportActivityViewBinder<T extends SupportActivity> implements Unbinder {
  protected T target;

  public SupportActivityViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required: a missing or wrongly typed view throws instead of leaving the
    // field null.
    target.fab = finder.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.workingHoursTextView = finder.findRequiredViewAsType(source, R.id.support_working_hours, "field 'workingHoursTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab = null;
    target.workingHoursTextView = null;

    this.target = null;
  }
}
