/*
 * Binds the fragment's views and try-again click handler by resource id with Butterknife, and
 * clears them again in unbind; binding must come first, and unbind may run only once.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.OrderFields;

public class OrderStatusHistoryFragment_ViewBinding<T extends OrderStatusHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's button field
   * has been nulled.
   */
  private View tryAgainView;

  public OrderStatusHistoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.orderStatus, "field 'viewAnimator'", ViewAnimator.class);
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.saleStatusSuccess = finder.findRequiredView(source, R.id.saleStatusSuccess, "field 'saleStatusSuccess'");
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    // Each lookup is required, so a layout missing any of these ids fails here at bind time
    // instead of leaving a null field to fail later.
    View view = finder.findRequiredView(source, R.id.button_try_again, "field 'tryAgainButton' and method 'tryAgain'");
    target.tryAgainButton = finder.castView(view, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
    tryAgainView = view;
    // The debouncing listener drops rapid repeat clicks, so quick double taps do not start several
    // retries at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tryAgain();
      }
    });
    target.saleFields = finder.findRequiredViewAsType(source, R.id.saleFields, "field 'saleFields'", OrderFields.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.errorTextView = null;
    target.saleStatusSuccess = null;
    target.errorView = null;
    target.tryAgainButton = null;
    target.saleFields = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    this.target = null;
  }
}
