/*
 * Looks up the views of a BaseFullScreenDialogActivity in a source object, stores them in the
 * target's fields, and wires the optional retry button to onRetryClicked. The constructor does
 * every lookup at once. unbind reverses this by nulling those fields, detaching the click listener
 * and dropping the target.
 */
package com.dorsarex.tappmarket.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class FullScreenDialogViewBinding<T extends BaseFullScreenDialogActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; it stays null when the layout has no retry
   * button.
   */
  private View retryClickView;

  public FullScreenDialogViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = view;
    view = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorView = view;
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.initializationErrorView, "field 'initializationErrorView'");
    target.initializationErrorView = view;
    // Optional lookups give null rather than throwing when the id is missing from the layout.
    target.initializationErrorTextView = finder.findOptionalViewAsType(source, R.id.error_text_view, "field 'initializationErrorTextView'", TextView.class);
    view = finder.findOptionalView(source, R.id.button_try_again);
    target.retryButton = finder.castView(view, R.id.button_try_again, "field 'retryButton'", Button.class);
    if (view != null) {
      retryClickView = view;
      // The debouncing listener ignores repeat clicks that arrive before the current one is
      // handled, so a quick double tap triggers one retry.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onRetryClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The binding can be used once: after unbind the target is null, so a second call fails fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainView = null;
    target.errorView = null;
    target.errorTextView = null;
    target.progressView = null;
    target.initializationErrorView = null;
    target.initializationErrorTextView = null;
    target.retryButton = null;

    if (retryClickView != null) {
      retryClickView.setOnClickListener(null);
      retryClickView = null;
    }

    this.target = null;
  }
}
