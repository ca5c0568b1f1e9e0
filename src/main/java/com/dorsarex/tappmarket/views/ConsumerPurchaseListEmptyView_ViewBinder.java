/*
 * Connects ConsumerPurchaseListEmptyView to its binding: bind returns a
 * ConsumerPurchaseListEmptyViewBinding built from the target, finder and source as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsumerPurchaseListEmptyView_ViewBinder implements ViewBinder<ConsumerPurchaseListEmptyView> {
  @Override
  public Unbinder bind(Finder finder, ConsumerPurchaseListEmptyView target, Object source) {
    return new ConsumerPurchaseListEmptyViewBinding<ConsumerPurchaseListEmptyView>(target, finder, source);
  }
}
