/*
 * ButterKnife uses this entry point to bind a BillOverviewFragment; it builds the unbinder, whose
 * constructor does the actual view lookups.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillOverviewFragment_ViewBinder implements ViewBinder<BillOverviewFragment> {
  @Override
  public Unbinder bind(Finder finder, BillOverviewFragment target, Object source) {
    return new BillOverviewFragment_Unbinder<>(target, finder, source);
  }
}
