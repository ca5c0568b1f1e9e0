/*
 * Butter Knife binding for OrderStatusActivity. The constructor looks up the app bar, toolbar
 * scrim and toolbar title in the source and assigns them to the activity's fields. unbind clears
 * them again.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.support.design.widget.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderStatusActivityViewBinding<T extends OrderStatusActivity> implements Unbinder {
  protected T target;

  public OrderStatusActivityViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
    target.toolbarTitle = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once only; a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appbar = null;
    target.toolbarScrim = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
