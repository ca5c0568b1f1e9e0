/*
 * Entry point for binding the fragment: bind hands the finder, target and view source to a new
 * NoInquiryBillViewBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoInquiryBillFragment_ViewBinder implements ViewBinder<NoInquiryBillFragment> {
  @Override
  public Unbinder bind(Finder finder, NoInquiryBillFragment target, Object source) {
    return new NoInquiryBillViewBinding<>(target, finder, source);
  }
}
