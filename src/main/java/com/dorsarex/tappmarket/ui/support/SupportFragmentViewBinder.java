/*
 * Binds SupportFragment's content container, progress bar, try-again button, error view, view
 * animator and error text to the matching layout views, and nulls all six on unbind. After unbind
 * the fragment holds no references to those views.
 */
package com.dorsarex.tappmarket.ui.support;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SupportFragmentViewBinder<T extends SupportFragment> implements Unbinder {
  protected T target;

  public SupportFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and any fields bound
    // before the failing one stay set.
    target.sectionsContainer = finder.findRequiredViewAsType(source, R.id.content, "field 'sectionsContainer'", LinearLayout.class);
    target.progressIndicator = finder.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
    target.errorView = finder.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", RelativeLayout.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sectionsContainer = null;
    target.progressIndicator = null;
    target.tryAgainButton = null;
    target.errorView = null;
    target.viewAnimator = null;
    target.errorTextView = null;

    // Clearing target drops this binder's reference to the fragment and marks the binder as used.
    this.target = null;
  }
}
