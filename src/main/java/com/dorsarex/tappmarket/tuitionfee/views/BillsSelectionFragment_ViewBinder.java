/*
 * ButterKnife entry point for BillsSelectionFragment; it returns a BillsSelectionFragmentUnbinder
 * built from the target, finder and source.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillsSelectionFragment_ViewBinder implements ViewBinder<BillsSelectionFragment> {
  @Override
  public Unbinder bind(Finder finder, BillsSelectionFragment target, Object source) {
    return new BillsSelectionFragmentUnbinder<>(target, finder, source);
  }
}
