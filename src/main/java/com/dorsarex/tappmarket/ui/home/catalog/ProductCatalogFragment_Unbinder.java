/*
 * Binds a ProductCatalogFragment's six view fields from a source view and releases them. The
 * constructor looks each up by id as a required view of the expected type; unbind sets all six
 * fields back to null and then drops its own reference to the fragment, so a second unbind throws
 * IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ProductCatalogFragment_Unbinder<T extends ProductCatalogFragment> implements Unbinder {
  protected T view;

  /**
   * Each required lookup fails if its id is missing from the source, so the fragment's layout must
   * contain all six.
   */
  public ProductCatalogFragment_Unbinder(T target, Finder finder, Object source) {
    this.view = target;

    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.progressView = finder.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.view;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.progressView = null;
    target.recyclerView = null;
    target.errorView = null;
    target.errorTextView = null;
    target.tryAgainButton = null;

    // Clearing this is what lets the null check above detect a repeated unbind.
    this.view = null;
  }
}
