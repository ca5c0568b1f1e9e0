/*
 * Binds the views of a NestedCategoryItemsFragment layout into the fragment's fields through
 * ButterKnife and clears them again on unbind. The constructor must run before the fragment
 * touches these fields, and unbind may be called only once.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NestedCategoryItemsFragmentBinding<T extends NestedCategoryItemsFragment> implements Unbinder {
  protected T target;

  public NestedCategoryItemsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so ButterKnife fails at bind time if the layout lacks the id. The
    // progressBar field is found under the id progressView.
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", ProgressBar.class);
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredView(source, R.id.button_try_again, "field 'tryAgainButton'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.errorView = null;
    target.errorTextView = null;
    target.tryAgainButton = null;

    this.target = null;
  }
}
