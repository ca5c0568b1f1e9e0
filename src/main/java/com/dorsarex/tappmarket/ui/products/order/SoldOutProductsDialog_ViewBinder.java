/*
 * Supplies ButterKnife's binder for SoldOutProductsDialog: each bind call creates and returns a
 * new SoldOutProductsDialogUnbinder from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoldOutProductsDialog_ViewBinder implements ViewBinder<SoldOutProductsDialog> {
  @Override public Unbinder bind(Finder finder, SoldOutProductsDialog target, Object source) {
    return new SoldOutProductsDialogUnbinder<>(target, finder, source);
  }
}
