/*
 * Binds the order activity's stepper, previous and continue buttons, flow-control panel and scroll
 * container to its fields, and routes the two button clicks to onPreviousClicked and
 * onContinueClicked. The constructor looks up every view at once and unbind reverses it, each
 * meant to run once per binding.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.OrderStepperView;

public class OrderActivityViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own fields have been
   * cleared.
   */
  private View orderPreviousView;

  private View orderContinueView;

  public OrderActivityViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if its id is absent from source; fields assigned before the
    // failing lookup stay set.
    target.stepper = finder.findRequiredViewAsType(source, R.id.stepper_checkout, "field 'stepper'", OrderStepperView.class);
    View view;
    view = finder.findRequiredView(source, R.id.order_previous, "field 'orderPrevious' and method 'onPreviousClicked'");
    target.orderPrevious = finder.castView(view, R.id.order_previous, "field 'orderPrevious'", TextView.class);
    orderPreviousView = view;
    // The debounced listener ignores rapid repeat clicks and captures target, so the view keeps
    // the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_continue, "field 'orderContinue' and method 'onContinueClicked'");
    target.orderContinue = finder.castView(view, R.id.order_continue, "field 'orderContinue'", TextView.class);
    orderContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked(v);
      }
    });
    target.flowControl = finder.findRequiredView(source, R.id.order_flow_control_panel, "field 'flowControl'");
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'fragmentContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepper = null;
    target.orderPrevious = null;
    target.orderContinue = null;
    target.flowControl = null;
    target.fragmentContainer = null;

    orderPreviousView.setOnClickListener(null);
    orderPreviousView = null;
    orderContinueView.setOnClickListener(null);
    orderContinueView = null;

    this.target = null;
  }
}
