/*
 * Butter Knife binder whose bind returns a BillInquiryFragmentViewBinding that fills the
 * fragment's @BindView fields from source and also serves as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillInquiryFragment_ViewBinder implements ViewBinder<BillInquiryFragment> {
  @Override
  public Unbinder bind(Finder finder, BillInquiryFragment target, Object source) {
    return new BillInquiryFragmentViewBinding<>(target, finder, source);
  }
}
