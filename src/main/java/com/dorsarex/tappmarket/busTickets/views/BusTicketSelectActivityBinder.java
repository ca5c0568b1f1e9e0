/*
 * Looks up the bus ticket selection screen's views by id through ButterKnife's Finder and assigns
 * them to the activity's fields. It also wires the optional retry button to the activity's
 * onRetryClicked. unbind nulls every field, detaches the click listener and clears its own target,
 * so calling it twice throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketSelectActivityBinder<T extends BusTicketSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the retry button only when the layout had one, so unbind knows whether there is a
   * listener to remove.
   */
  private View viewButtonTryAgain;

  public BusTicketSelectActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.stepper = finder.findRequiredViewAsType(source, R.id.stepper_indicator, "field 'stepper'", StepperIndicator.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainView = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.progressView = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.initializationErrorView = finder.findRequiredView(source, R.id.initializationErrorView, "field 'initializationErrorView'");
    // The error text and the retry button are optional: when the layout lacks them, their fields
    // become null instead of the lookup failing.
    target.initializationErrorTextView = finder.findOptionalViewAsType(source, R.id.error_text_view, "field 'initializationErrorTextView'", TextView.class);
    View view = finder.findOptionalView(source, R.id.button_try_again);
    target.retryButton = finder.castView(view, R.id.button_try_again, "field 'retryButton'", Button.class);
    if (view != null) {
      viewButtonTryAgain = view;
      // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the button
      // triggers onRetryClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onRetryClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepper = null;
    target.toolbar = null;
    target.mainView = null;
    target.progressView = null;
    target.initializationErrorView = null;
    target.initializationErrorTextView = null;
    target.retryButton = null;

    if (viewButtonTryAgain != null) {
      viewButtonTryAgain.setOnClickListener(null);
      viewButtonTryAgain = null;
    }

    this.target = null;
  }
}
