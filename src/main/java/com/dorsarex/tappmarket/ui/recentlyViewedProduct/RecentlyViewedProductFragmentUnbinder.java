/*
 * Assigns the fragment's seven view fields by looking up each id in the source view. On unbind it
 * sets them back to null, so the fragment no longer references a discarded view hierarchy. A
 * second unbind throws, because the first one clears target.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class RecentlyViewedProductFragmentUnbinder<T extends RecentlyViewedProductFragment> implements Unbinder {
  protected T target;

  public RecentlyViewedProductFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.progressView = finder.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    // errorView is bound as a plain View with no type check; the fragment only uses it to find its
    // index in the ViewAnimator.
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.viewAnimator = null;
    target.progressView = null;
    target.errorView = null;
    target.errorTextView = null;
    target.tryAgainButton = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
